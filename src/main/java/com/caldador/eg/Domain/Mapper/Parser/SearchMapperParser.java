/*
 * Turns a search response JSON object into a SearchResults entity. parse reads the companies array
 * and builds each Company through getCompany. When an ads object is present, it then mixes
 * advertised companies into the same list. getCompany calls small protected readers for address,
 * phones, links, location, hours, categories, branches, reviews and media, and the ad readers
 * reuse getCompany for sponsor, recommended, take-over and display-ad entries. Each reader guards
 * its keys with check and turns a JSONException into a debug log plus a null or skipped value, so
 * one bad field rarely discards a whole company; subclasses supply isFirstPage, which decides
 * whether the sponsor is inserted.
 */
package com.caldador.eg.Domain.Mapper.Parser;

import android.util.Log;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Action;
import com.caldador.eg.Domain.Entity.AdInfo;
import com.caldador.eg.Domain.Entity.Address;
import com.caldador.eg.Domain.Entity.Category;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.FloatingBanner;
import com.caldador.eg.Domain.Entity.Interval;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Entity.Phone;
import com.caldador.eg.Domain.Entity.Review;
import com.caldador.eg.Domain.Entity.SearchResults;
import com.caldador.eg.Domain.Entity.SocialLinks;
import com.caldador.eg.Domain.Entity.User;
import com.caldador.eg.Domain.Entity.WorkingHours;
import com.caldador.eg.Domain.Listeners.Parser;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract because isFirstPage must come from a subclass; the protected readers can also be
 * overridden one field group at a time, since getCompany and the ad readers call them through
 * this.
 */
public abstract class SearchMapperParser implements Parser<JSONObject> {
    /**
     * Debug log tag shared by logError and the few places that call Log.d directly.
     */
    protected final String LOG_TAG = "APPEXCEPTION";
    @Override
    public Entity parse(JSONObject results){
        SearchResults searchResults = new SearchResults();
        // Get companies
        String companiesKey = "companies";
        JSONArray companiesJsonArray;
        try {
            // getJSONArray throws when the key is absent, JSON null or not an array; all three
            // cases end in the null return below.
            companiesJsonArray = results.getJSONArray(companiesKey);
        } catch (JSONException JE) {
            companiesJsonArray = null;
            logError(JE,companiesKey);
        }

        // Without a companies array nothing else is parsed, not even the ads.
        if (companiesJsonArray == null)
            return null;


        // parsing companies jsonarray to companies arraylist
        for (int i = 0; i < companiesJsonArray.length(); i++) {
            JSONObject companyJsonObject;
            try {
                // An entry that is not an object is logged and skipped rather than aborting the
                // loop, so the list keeps every other company in input order.
                companyJsonObject = companiesJsonArray.getJSONObject(i);
            } catch (JSONException JE) {
                companyJsonObject = null;
                logError(JE,"Company["+i+"i");
            }

            if (companyJsonObject != null) {
                Company company = getCompany(companyJsonObject);
                // getCompany returns null when companyId or companyName is missing or unreadable;
                // such entries are dropped.
                if (company != null)
                    searchResults.companiesList.add(company);
            }
        }
        // End of Parsing companies jsonarray

        String adsKey = "ads";
        // Get ads  jsonobject
        JSONObject adsJsonObject = null;

        // The ads object is optional; when it is absent or not an object, parse returns just the
        // plain companies.
        if (this.check(results,adsKey)){
            try {
                adsJsonObject = results.getJSONObject(adsKey);
            } catch (JSONException JE) {
                logError(JE,adsKey);
            }
        }


        // Add ads
        if (adsJsonObject != null){
            // companies is the same list object as searchResults.companiesList, so the inserts
            // below change the returned results directly.
            ArrayList<Company> companies = searchResults.companiesList;
            //Add also recommended ads
            if (searchResults.companiesList.size() == 1) {
                // Reached only when exactly one company was parsed. A lone non-ad result gets the
                // alsoRecommended list, which may be null when that array is missing or yields no
                // valid company. With two or more results alsoRecommended is never read.
                if (!searchResults.companiesList.get(0).getIsAd()) { // must not be ad
                    companies.get(0).setRecommendedCompanies(this.getAlsoRecommended(adsJsonObject)); // add recommended list
                }
            }

            // Add sponsor
            if (this.isFirstPage()){
                Company sponsor = this.getSponsorCompany(adsJsonObject);
                if (sponsor != null){
                    // add(0, ...) shifts each regular result one place down, and display-ad
                    // positions below are counted in this shifted list.
                    companies.add(0,sponsor);
                }
            }


            //Add display Ad companies
            this.addDisplayAdCompanies(companies,adsJsonObject);


            // Get FLoating Banner
            if (companies.size() > 0){
                // The banner is looked up only when the list is non-empty. It is set on the first
                // element, which may be the sponsor, a display ad placed at index 0 or the first
                // regular result. A null banner is set as well when takeOver yields nothing.
                FloatingBanner floatingBanner = this.getFloatingBanner(adsJsonObject);
                companies.get(0).setFloatingBanner(floatingBanner);
            }
        }
        // When ads exist, the returned list mixes regular results with entries flagged by the ad
        // readers as sponsor or display ad.
        return searchResults;
    }

    /**
     * True only when the key exists and its value is not JSON null, so every reader treats an
     * explicit null in the response the same as a missing key.
     */
    private boolean check(JSONObject jsonObject,String key){
        if (jsonObject.has(key)){
            if (!jsonObject.isNull(key))
                return true;
        }
        return false;
    }

    /**
     * Decides whether parse inserts the sponsor company; the state it depends on is kept by the
     * subclass.
     */
    abstract protected boolean isFirstPage() ;

    /**
     * Builds one Company from a result, sponsor, recommended, take-over or display-ad object.
     * companyId and companyName are mandatory: if either is missing, null or fails to convert, the
     * whole company is rejected with null. Every other field is optional, and a failure there only
     * leaves that field unset.
     */
    protected Company getCompany(JSONObject companyObject){
        Company company = new Company();
        String companyIDKey = "companyId";
        String companyNameKey = "companyName";

        if (!this.check(companyObject,companyIDKey) || !this.check(companyObject,companyNameKey)){
            return  null;
        }

        try {
            // getInt throws when the value cannot be read as an int, which lands in the catch and
            // rejects the company.
            company.setId(companyObject.getInt(companyIDKey));
            company.setName(companyObject.getString(companyNameKey));
        }catch (JSONException JE){
            this.logError(JE,"comapnyID , companyName ");
            return null;
        }

        String ratingKey = "rating";
        // set rating
        if (this.check(companyObject,ratingKey)) {
            try {
                // Rating is the one optional field that is explicitly set to null both when it is
                // absent and when it is unreadable, rather than being left untouched.
                company.setRating(companyObject.getDouble(ratingKey));
            } catch (JSONException JE) {
                company.setRating(null);
                logError(JE, ratingKey);
            }
        } else {
            company.setRating(null);
        }


        String noReviewsKey = "numberOfReviews";
        //set No reviews
        if (this.check(companyObject,noReviewsKey)){
            try {
                company.setNoReviews(companyObject.getInt(noReviewsKey));
            }catch (JSONException JE){
                this.logError(JE,noReviewsKey);
            }
        }


        String emailKey = "email";
        // set email
        if (this.check(companyObject,emailKey)){
            try {
                company.setEmail(companyObject.getString(emailKey));
            }catch (JSONException JE){
                this.logError(JE,emailKey);
            }
        }

        String descriptionKey = "shortDesc";
        // set short description
        if (this.check(companyObject,descriptionKey)){
            try {
                company.setDescription(companyObject.getString(descriptionKey));
            }catch (JSONException JE){
                this.logError(JE,descriptionKey);
            }
        }

        String isAdKey = "isAdvertiser";
        //set is ad
        if (this.check(companyObject,isAdKey)){
            try {
                // This flag is what parse checks before attaching recommendations; the sponsor and
                // display-ad readers force it to true afterwards, whatever the data says here.
                company.setIsAd(companyObject.getBoolean(isAdKey));
            }catch (JSONException JE){
                this.logError(JE,isAdKey);
            }
        }

        //set address
        company.setAddress(getAddress(companyObject));

        //set phones
        company.setPhones(getPhones(companyObject));

        // set social links
        company.setSocialLinks(getSocialLinks(companyObject));

        // set LatLng
        company.setLatlng(getLatLng(companyObject));

        // set Working Hours
        company.setWorkingHours(this.getWorkingHours(companyObject));

        //set categories
        company.setCategories(getCategories(companyObject));

        //set branches
        company.setBranches(getBranches(companyObject));

        //set reviews
        company.setReviews(getReviews(companyObject));

        // set media
        this.setMediaForCompany(company,companyObject);

        // The media step runs last; it sets the icon URL that getFloatingBanner falls back to when
        // a take-over has no adInfo.
        return company;
    }


    // start of getting && setting basic objects
    protected Address getAddress(JSONObject companyObject){
        // get address jsonobject of company
        String addressKey = "address";
        // Serves both companies and branches. It reads the nested address object, where city and
        // area are themselves objects holding a name, while the street comes from an inner key
        // also called address. Each of the five parts is read independently, so a failure in one
        // leaves only that part null. An Address is built only if at least one part was found: an
        // address object holding just a city name yields an Address with four null parts, while an
        // empty address object yields null.
        JSONObject addressJsonObject;
        if (this.check(companyObject,addressKey)){
            try {
                addressJsonObject = companyObject.getJSONObject(addressKey);
            }catch (JSONException JE){
                addressJsonObject = null;
                logError(JE,addressKey);
            }
        }else {
            addressJsonObject = null;
        }

        if(addressJsonObject != null){ // company has address
            // declaration of Address object values
            String cityName = null;
            String areaName = null;
            String street = null;
            String landMark = null;
            String displayAddress = null;

            //get cityName from addressJsonObject
            String cityNameKey = "city";
            if (this.check(addressJsonObject,cityNameKey)){
                try {
                    // A city value that is not an object throws here and is logged; the area,
                    // street, landmark and display reads still run.
                    JSONObject cityNameJsonObject = addressJsonObject.getJSONObject(cityNameKey);
                    String nameKey = "name";
                    if (this.check(cityNameJsonObject,nameKey))
                        cityName = cityNameJsonObject.getString(nameKey);
                } catch (JSONException JE) {
                    logError(JE,"cityName");
                }
            }


            //get areaName from addressJsonObject
            String areaNameKey = "area";
            if (this.check(addressJsonObject,areaNameKey)){
                try {
                    JSONObject areaNameJsonObject = addressJsonObject.getJSONObject(areaNameKey);
                    String nameKey = "name";
                    if (this.check(areaNameJsonObject,nameKey))
                        areaName = areaNameJsonObject.getString(nameKey);
                } catch (JSONException JE) {
                    logError(JE,"areaName");
                }
            }

            //get street
            String streetKey = "address";
            // Inside the address object the key address holds the street text, not another nested
            // object.
            if (check(addressJsonObject,streetKey)){
                try {
                    street = addressJsonObject.getString(streetKey);
                }catch (JSONException JE){
                    logError(JE,streetKey);
                }
            }

            //get landmark
            String landMarkKey = "landMark";
            if (check(addressJsonObject,landMarkKey)){
                try {
                    landMark = addressJsonObject.getString(landMarkKey);
                }catch (JSONException JE){
                    logError(JE,landMarkKey);
                }
            }

            //get displayeddAddress
            String displayedAddressKey = "displayAddress";
            if (check(addressJsonObject,displayedAddressKey)){
                try {
                    displayAddress = addressJsonObject.getString(displayedAddressKey);
                }catch (JSONException JE){
                    logError(JE,displayedAddressKey);
                }
            }

            if (landMark != null || cityName != null || areaName != null || street != null || displayAddress != null)
                return new Address(cityName,areaName,street,landMark,displayAddress);

        } // end of check address != null

        return null;
    }

    /**
     * Returns null rather than an empty list both when phones is absent and when no entry produced
     * a Phone, so callers need only test for null. Entries that are not objects, or that getPhone
     * rejects, are skipped and the order of the rest is kept.
     */
    protected ArrayList<Phone> getPhones(JSONObject companyObject){
        JSONArray phonesJsoArray;
        String phonesKey = "phones";
        if (this.check(companyObject,phonesKey)) {
            try {
                phonesJsoArray = companyObject.getJSONArray(phonesKey);
            } catch (JSONException JE) {
                phonesJsoArray = null;
                logError(JE, phonesKey);
            }
        }else {
            phonesJsoArray = null;
        }

        if (phonesJsoArray == null) // phones array not found
            return null;

        ArrayList<Phone> phones = new ArrayList<>();

        for (int i = 0 ; i < phonesJsoArray.length();i++){
            JSONObject phoneJsonObject ;
            // get phone jsonobject
            try {
                phoneJsonObject = phonesJsoArray.getJSONObject(i);
            } catch (JSONException JE) {
                phoneJsonObject = null;
                logError(JE,"phoneJsonObject");
            }

            if (phoneJsonObject == null){ // check not exist
                continue;
            }

            // getPHone form jsonobject
            Phone phone = getPhone(phoneJsonObject);
            if (phone != null)
                phones.add(phone);

        }

        if (phones.size() == 0){ // check that no phones found
            phones = null;
        }

        return phones;
    }

    /**
     * Maps the type code to a PhoneType: "6" becomes SHORT_NUMBER, "4" MOBILE and any other
     * present code TEL; with no type, the phone type is left unset. A SHORT_NUMBER gets an empty
     * area before the area-code step, and that step runs only while getArea() returns null, so a
     * short number does not take its area from areaCode.
     */
    protected Phone getPhone(JSONObject phoneJsonObject){
        Phone phone= new Phone();
        String typeKey = "type";
        String type = null;
        if (this.check(phoneJsonObject,typeKey)){
            try{
                type = phoneJsonObject.getString(typeKey);
            }catch (JSONException e){
                logError(e,typeKey);
            }
        }
        if (type != null){
            if (type.equals("6")){
                phone.setPhoneType(Phone.PhoneType.SHORT_NUMBER);
                phone.setArea("");
            }else if (type.equals("4")){
                phone.setPhoneType(Phone.PhoneType.MOBILE);
            }else {
                phone.setPhoneType(Phone.PhoneType.TEL);
            }
        }
        if (phone.getArea() == null){
            String areaCodeKey = "areaCode";
            if (this.check(phoneJsonObject,areaCodeKey)) {
                try {
                    phone.setArea(phoneJsonObject.getString(areaCodeKey));
                } catch (JSONException JE) {
                    logError(JE, areaCodeKey);
                }
            }
        }

        String numberKey = "displayPhone";
        if (this.check(phoneJsonObject,numberKey)) {
            try {
                phone.setNumber(phoneJsonObject.getString(numberKey));
            } catch (JSONException JE) {
                logError(JE, numberKey);
            }
        }

        // A phone for which both getArea() and getNumber() return null carries nothing to show and
        // is rejected.
        if (phone.getArea() == null && phone.getNumber() == null)
            phone = null;

        return phone;
    }

    /**
     * Returns null only when the urls object is missing or not an object. A urls object with none
     * of the six known keys still yields a SocialLinks with nothing set, and each link is read
     * independently of the others.
     */
    protected SocialLinks getSocialLinks(JSONObject companyObject){
        JSONObject socialJsoObject;
        String socialKey = "urls";
        if (this.check(companyObject,socialKey)) {
            try {
                socialJsoObject = companyObject.getJSONObject(socialKey);
            } catch (JSONException JE) {
                socialJsoObject = null;
                logError(JE, socialKey);
            }
        }else {
            socialJsoObject = null;
        }

        if (socialJsoObject == null){ // social links not found
            return null;
        }

        SocialLinks socialLinks = new SocialLinks();

        String websiteKey = "website";
        //set website
        if (this.check(socialJsoObject,websiteKey)) {
            try {
                socialLinks.setWebSiteLink(socialJsoObject.getString(websiteKey));
            } catch (JSONException JE) {
                logError(JE, websiteKey);
            }
        }

        String facebookKey = "facebook";
        //set facebook link
        if (this.check(socialJsoObject,facebookKey)) {
            try {
                socialLinks.setFacebookLink(socialJsoObject.getString(facebookKey));
            } catch (JSONException JE) {
                logError(JE, facebookKey);
            }
        }

        String twitterKey = "twitter";
        //set twitter link
        if (this.check(socialJsoObject,twitterKey)) {
            try {
                socialLinks.setTwitterLink(socialJsoObject.getString(twitterKey));
            } catch (JSONException JE) {
                logError(JE, twitterKey);
            }
        }

        String linkedinKey = "linkedIn";
        //set linkedIn link
        if (this.check(socialJsoObject,linkedinKey)) {
            try {
                socialLinks.setLinkedInLink(socialJsoObject.getString(linkedinKey));
            } catch (JSONException JE) {
                Log.d(LOG_TAG, "Parsing " + linkedinKey + " : " + JE.getMessage()
                        + "\nStackTrace" + JE.getStackTrace());
            }
        }

        String youtubeKey = "youtube";
        //set youtube link
        if (this.check(socialJsoObject,youtubeKey)) {
            try {
                socialLinks.setYoutubeLink(socialJsoObject.getString(youtubeKey));
            } catch (JSONException JE) {
                logError(JE, youtubeKey);
            }
        }

        String webLandingPageKey = "landingPageWeb";
        //set webLandingPage link
        if (this.check(socialJsoObject,webLandingPageKey)) {
            try {
                socialLinks.setWebLandingPage(socialJsoObject.getString(webLandingPageKey));
            } catch (JSONException JE) {
                logError(JE, webLandingPageKey);
            }
        }



        return socialLinks;
    }

    /**
     * Latitude and longitude must both be present; if either is missing or unreadable, the whole
     * LatLng is dropped. range is optional, and a failure reading it keeps the coordinates.
     */
    protected LatLng getLatLng(JSONObject companyObject){
        // Get LatLng Json Object from companyObject
        JSONObject latLngJsoObject;
        String latLngKey = "latLng";
        if (this.check(companyObject,latLngKey)) {
            try {
                latLngJsoObject = companyObject.getJSONObject(latLngKey);
            } catch (JSONException JE) {
                latLngJsoObject = null;
                logError(JE, latLngKey);
            }
        }else {
            latLngJsoObject = null;
        }

        if (latLngJsoObject == null) // check not exist
            return null;

        // initialze latlng instance
        LatLng latLng = new LatLng();

        // get latLng data
        String latitudeKey = "latitude";
        String longitudeKey = "longitude";
        if (this.check(latLngJsoObject,latitudeKey) && this.check(latLngJsoObject,longitudeKey)) {
            try {
                // The coordinates are stored as strings, so no numeric conversion or range check
                // happens here.
                latLng.setLatitude(latLngJsoObject.getString(latitudeKey));
                latLng.setLongitude(latLngJsoObject.getString(longitudeKey));
            } catch (JSONException JE) {
                logError(JE, latitudeKey + " , " + longitudeKey);
                return null;
            }
        }else {
            return null;
        }
        // Get range
        String rangeKey = "range";
        if (this.check(latLngJsoObject,rangeKey)) {
            try {
                latLng.setRange(latLngJsoObject.getString(rangeKey));
            } catch (JSONException JE) {
                logError(JE, rangeKey);
            }
        }

        return latLng;
    }
    // end of getting && setting basic objects

    protected void setMediaForCompany(Company company, JSONObject companyObject){
        // Writes straight into the given company instead of returning a value, and does nothing
        // when media is absent. Only the first element of logos and of coverPhotos is used, as the
        // icon URL and cover link; an empty array leaves them unset. Photos and videos are then
        // set even when they come back null.
        JSONObject mediaJsoObject;

        String mediaKey = "media";
        if (this.check(companyObject,mediaKey)) {
            try {
                mediaJsoObject = companyObject.getJSONObject(mediaKey);
            } catch (JSONException JE) {
                mediaJsoObject = null;
                logError(JE, mediaKey);
            }
        }else {
            mediaJsoObject = null;
        }

        if (mediaJsoObject == null){ // media not found
            return;
        }

        JSONArray logosJsoArray;

        // get first logo
        String logosKey = "logos";
        if (this.check(mediaJsoObject,logosKey)) {
            try {
                logosJsoArray = mediaJsoObject.getJSONArray(logosKey);
            } catch (JSONException JE) {
                logosJsoArray = null;
                logError(JE, logosKey);
            }
        } else {
            logosJsoArray = null;
        }

        // length() is tested first because getString(0) on an empty array would throw and be
        // logged as an error.
        if (logosJsoArray != null && logosJsoArray.length() != 0) { // check exists
            // get first logo url
            try {
                String firstLogo = logosJsoArray.getString(0);
                company.setIconURL(firstLogo);
            } catch (JSONException JE) {
                logError(JE, logosKey);
            }
        }

        // get first cover
        JSONArray coversJsoArray;
        String coversKey = "coverPhotos";
        if (this.check(mediaJsoObject,coversKey)) {
            try {
                coversJsoArray = mediaJsoObject.getJSONArray(coversKey);
            } catch (JSONException JE) {
                coversJsoArray = null;
                logError(JE, coversKey);
            }
        } else {
            coversJsoArray = null;
        }

        if (coversJsoArray != null && coversJsoArray.length() != 0) { // check exists
            // get first cover url
            try {
                String firstCover = coversJsoArray.getString(0);
                company.setCoverLink(firstCover);
            } catch (JSONException JE) {
                logError(JE, "first " + coversKey);
            }
        }

        // getPhotos
        company.setPhotos(this.getPhotos(mediaJsoObject));

        // get Videos
        company.setVideosLinks(this.getVideos(mediaJsoObject));
    }

    /**
     * Collects every readable string in photos in order; unreadable entries are logged and
     * skipped. An absent array, or one whose entries are all unreadable, gives null.
     */
    protected ArrayList<String> getPhotos(JSONObject mediaJsoObject){
        JSONArray photosJsoArray;
        String photosKey = "photos";
        if (this.check(mediaJsoObject,photosKey)) {
            try {
                photosJsoArray = mediaJsoObject.getJSONArray(photosKey);
            } catch (JSONException JE) {
                photosJsoArray = null;
                logError(JE, photosKey);
            }
        }else {
            photosJsoArray = null;
        }

        if (photosJsoArray == null) // Photos not found
            return null;

        ArrayList<String> photos = new ArrayList<>();

        for (int i = 0 ; i < photosJsoArray.length();i++){
            String photoUrl ;
            // get photo url
            try {
                photoUrl = photosJsoArray.getString(i);
            } catch (JSONException JE) {
                photoUrl = null;
                logError(JE,"Photo["+i+"]");
            }

            if (photoUrl != null){
                photos.add(photoUrl);
            }
        }

        if (photos.size() == 0){ // check that no photos found
            photos = null;
        }

        return photos;
    }

    /**
     * Videos sit one level deeper than photos: media.videos is an object and only its youtube
     * array is read, so any other keys under videos are ignored. As with photos, a missing level
     * or an empty result gives null.
     */
    protected ArrayList<String> getVideos(JSONObject mediaJsoObject){
        JSONObject videosJsoObject;
        String videosKey = "videos";
        if (this.check(mediaJsoObject,videosKey)) {
            try {
                videosJsoObject = mediaJsoObject.getJSONObject(videosKey);
            } catch (JSONException JE) {
                videosJsoObject = null;
                logError(JE, videosKey);
            }
        }else {
            videosJsoObject = null;
        }

        if (videosJsoObject == null) // Videos not found
            return null;

        // get youtube videos from videoJsoObject
        JSONArray youtubeVideosJSonArray;
        String youtubeKey = "youtube";
        if (this.check(videosJsoObject,youtubeKey)) {
            try {
                youtubeVideosJSonArray = videosJsoObject.getJSONArray(youtubeKey);
            } catch (JSONException JE) {
                youtubeVideosJSonArray = null;
                logError(JE, youtubeKey);
            }
        }else {
            youtubeVideosJSonArray = null;
        }

        if (youtubeVideosJSonArray == null) // check not found
            return null;

        ArrayList<String> videos = new ArrayList<>();
        for (int i = 0 ; i < youtubeVideosJSonArray.length(); i++ ){

            String videoURL;
            // get video url
            try {
                videoURL = youtubeVideosJSonArray.getString(i);
            } catch (JSONException JE) {
                videoURL = null;
                logError(JE,"Video" + "["+i+"]");
            }

            if (videoURL != null){
                videos.add(videoURL);
            }
        }

        if (videos.size() == 0){ // check that no videos found
            videos = null;
        }

        return videos;
    }

    /**
     * The value is fetched with get so its JSON type can be inspected. A string, whatever its
     * text, means open all the time. An object with at least one key is read day by day through
     * getInterval, and missing days become null intervals. An empty object, an array, a number or
     * a boolean gives null.
     */
    protected WorkingHours getWorkingHours(JSONObject companyObject){
        // try to get working hours json array (all days) ,or it is string (open 24h)
        Object workingHoursObject;
        String workingHoursKey = "workingHours";
        if (this.check(companyObject,workingHoursKey)) {
            try {
                workingHoursObject = companyObject.get(workingHoursKey);
            } catch (JSONException JE) {
                workingHoursObject = null;
                logError(JE, workingHoursKey);
            }
        }else {
            workingHoursObject = null;
        }

        if (workingHoursObject == null) // check not exist
            return null;

        // initialize Working hours entity
        WorkingHours workingHours = new WorkingHours();

        // check type of Object
        if (workingHoursObject instanceof String){// workingHoursObject = open 24 h
            workingHours.setOpenAllTime(true);
        }else if (workingHoursObject instanceof JSONObject) { // working days exist
            JSONObject workingHoursJsonObject = (JSONObject) workingHoursObject;
            // This emptiness test matters: without it, an empty object would produce a
            // WorkingHours with seven null days instead of null.
            if (workingHoursJsonObject.keys().hasNext()){ // workingHoursJsonObject is not empty
                workingHours.setSaturday(getInterval(workingHoursJsonObject,"saturday"));
                workingHours.setSunday(getInterval(workingHoursJsonObject,"sunday"));
                workingHours.setMonday(getInterval(workingHoursJsonObject,"monday"));
                workingHours.setTuesday(getInterval(workingHoursJsonObject, "tuesday"));
                workingHours.setWednesday(getInterval(workingHoursJsonObject,"wednesday"));
                workingHours.setThursday(getInterval(workingHoursJsonObject,"thursday"));
                workingHours.setFriday(getInterval(workingHoursJsonObject, "friday"));
            }else { // ignore it
                workingHours = null;
            }
        }else { // ignore it
            workingHours = null;
        }

        return workingHours ;
    }

    /**
     * Returns an Interval for one day only when that day's object has both from and to; a day with
     * only one bound is treated as absent. The two values are passed as strings in from, to order.
     */
    protected Interval getInterval(JSONObject workingHoursJsonObject,String day){
        JSONObject dayJSONObject ;

        if (this.check(workingHoursJsonObject,day)) {
            try {
                dayJSONObject = workingHoursJsonObject.getJSONObject(day);
            } catch (JSONException JE) {
                dayJSONObject = null;
                logError(JE, day);
            }
        }else {
            dayJSONObject = null;
        }

        if (dayJSONObject == null) // day not found
            return null;

        // check from and to
        String fromKey = "from";
        String toKey = "to";
        if (!this.check(dayJSONObject,fromKey) || !this.check(dayJSONObject,toKey))  // from or to not found
            return null;

        // get from and to
        Interval interval;
        try {
            interval = new Interval(dayJSONObject.getString(fromKey),dayJSONObject.getString(toKey));
        } catch (JSONException JE) {
            interval = null;
            logError(JE, fromKey+" , "+toKey);
        }

        return interval;
    }

    /**
     * Same pattern as the other list readers: entries that are not objects, or that getCategory
     * rejects, are skipped, and an empty outcome becomes null.
     */
    protected ArrayList<Category> getCategories(JSONObject companyObject){
        // get categories json array
        JSONArray categoriesJsoArray;
        String categoriesKey = "categories";
        if (this.check(companyObject,categoriesKey)) {
            try {
                categoriesJsoArray = companyObject.getJSONArray(categoriesKey);
            } catch (JSONException JE) {
                categoriesJsoArray = null;
                logError(JE, categoriesKey);
            }
        }else {
            categoriesJsoArray = null;
        }

        if (categoriesJsoArray == null) // check not exist
            return null;

        ArrayList<Category> categories = new ArrayList<>();
        for (int i = 0 ; i < categoriesJsoArray.length();i++){
            JSONObject categoryJsonObject;
            // get category json object from array
            try {
                categoryJsonObject = categoriesJsoArray.getJSONObject(i);
            } catch (JSONException JE) {
                categoryJsonObject = null;
                logError(JE,"category["+i+"]");
            }

            Category category = null;
            if (categoryJsonObject != null){
                category = this.getCategory(categoryJsonObject); // get category
            }

            if (category != null)// add category
                categories.add(category);
        }

        if (categories.size() == 0)// check empty array
            categories = null;

        return  categories;
    }

    /**
     * Both id and name are required. A non-integer id makes getInt throw, and the category is then
     * dropped rather than kept half-filled.
     */
    protected Category getCategory(JSONObject categoryJsonObject){
        Category category;

        // check id and name
        String idKey = "id";
        String nameKey = "name";
        if (this.check(categoryJsonObject,idKey) && this.check(categoryJsonObject,nameKey)) {
            try {
                category = new Category();
                category.setId(categoryJsonObject.getInt(idKey));
                category.setName(categoryJsonObject.getString(nameKey));
            } catch (JSONException JE) {
                category = null;
                logError(JE,idKey +" , "+nameKey);
            }
        }else {
            category = null;
        }

        return category;
    }

    /**
     * getBranch never returns null, so every object entry of branches becomes a branch; only
     * entries that are not objects are skipped, and an empty array gives null.
     */
    protected ArrayList<Company> getBranches(JSONObject companyObject){
        // get branches json array
        JSONArray branchJsoArray;
        String branchesKey = "branches";
        if (this.check(companyObject,branchesKey)) {
            try {
                branchJsoArray = companyObject.getJSONArray(branchesKey);
            } catch (JSONException JE) {
                branchJsoArray = null;
                logError(JE, branchesKey);
            }
        }else {
            branchJsoArray = null;
        }

        if (branchJsoArray == null) // check not exist
            return null;

        ArrayList<Company> branches = new ArrayList<>();
        for (int i = 0 ; i < branchJsoArray.length();i++){
            JSONObject branchJsonObject;
            // get branch json object from array
            try {
                branchJsonObject = branchJsoArray.getJSONObject(i);
            } catch (JSONException JE) {
                branchJsonObject = null;
                logError(JE,"Branch["+i+"]");
            }

            Company branch = null;
            if (branchJsonObject != null){
                branch = this.getBranch(branchJsonObject);
            }

            if (branch != null)// add branch
                branches.add(branch);
        }

        if (branches.size() == 0)// check empty array
            branches = null;

        return  branches;
    }

    /**
     * Unlike getCompany, a branch treats id and name as optional and reads only the address
     * besides them. A branch object with none of these keys still produces an empty Company.
     */
    protected Company getBranch(JSONObject branchJsonObject){
        Company branch= new Company();

        String idKey = "companyId";
        if (this.check(branchJsonObject,idKey)) {
            try {
                branch.setId(branchJsonObject.getInt(idKey));
            } catch (JSONException JE) {
                logError(JE, idKey);
            }
        }

        String nameKey = "companyName";
        if (this.check(branchJsonObject,nameKey)) {
            try {
                branch.setName(branchJsonObject.getString(nameKey));
            } catch (JSONException JE) {
                logError(JE, nameKey);
            }
        }

        branch.setAddress(this.getAddress(branchJsonObject));

        return branch;
    }

    /**
     * Keeps reviews in input order. It skips non-object entries and those getReview rejects for
     * lacking comments, and gives null when no review survives.
     */
    protected ArrayList<Review> getReviews(JSONObject companyObject){
        // get review json array
        JSONArray reviewsJsoArray;
        String reviewsKey = "reviews";
        if (this.check(companyObject,reviewsKey)) {
            try {
                reviewsJsoArray = companyObject.getJSONArray(reviewsKey);
            } catch (JSONException JE) {
                reviewsJsoArray = null;
                logError(JE, reviewsKey);
            }
        }else {
            reviewsJsoArray = null;
        }

        if (reviewsJsoArray == null) // check not exist
            return null;

        ArrayList<Review> reviews = new ArrayList<>();
        for (int i = 0 ; i < reviewsJsoArray.length();i++){
            JSONObject reviewJsoObject;
            // get review json object from array
            try {
                reviewJsoObject = reviewsJsoArray.getJSONObject(i);
            } catch (JSONException JE) {
                reviewJsoObject = null;
                logError(JE,"review["+i+"]");
            }

            Review review = null;
            if (reviewJsoObject != null){
                review = this.getReview(reviewJsoObject);
            }

            if (review != null)
                reviews.add(review);
        }

        if (reviews.size() == 0)// check empty array
            reviews = null;

        return  reviews;
    }

    /**
     * comments is the only mandatory field: without it, or if it cannot be read, the review is
     * rejected even when rating and date were already parsed. The rating is read as text and
     * converted with Float.valueOf, so "4.5" gives 4.5f. A non-numeric text logs the
     * NumberFormatException and leaves the rating unset without rejecting the review.
     */
    protected Review getReview(JSONObject jsoObject){
        Review review = new Review();

        // ratingNumber
        String ratingKey = "ratingNumber";
        if (this.check(jsoObject,ratingKey)) {
            String ratingNumber = null;
            try {
                ratingNumber = jsoObject.getString(ratingKey);
            }catch (JSONException e){
                logError(e,ratingKey);
            }
            if (ratingNumber != null) {
                try {
                    review.setRating(Float.valueOf(ratingNumber));
                }catch (NumberFormatException NFE){
                    Log.d(LOG_TAG, "converting " + ratingKey + "  : " +NFE.getMessage()
                            +"\nStackTrace" + NFE.getStackTrace());
                    // ignore rating
                }
            }
        }

        // get addedDate
        String addedDateKey = "addedDate";
        if (this.check(jsoObject,addedDateKey)) {
            try {
                // The date is stored as the raw string, with no date parsing.
                review.setAddedDate(jsoObject.getString(addedDateKey));
            } catch (JSONException e) {
                logError(e,addedDateKey);
            }
        }

        // get comments (review content)
        String commentsKey = "comments";
        if (this.check(jsoObject,commentsKey)) {
            try {
                review.setContent(jsoObject.getString(commentsKey));
            } catch (JSONException JE) {
                logError(JE, commentsKey);
                return null;
            }
        }else {
            return null;
        }


        // The user is optional; a review with no readable user object keeps a null user.
        review.setUser(this.getUser(jsoObject));

        return review;
    }

    /**
     * Unlike the other readers, this one drops a user value that is not an object silently, with
     * no log entry. Each of the three names is then read on its own, so a User may be returned
     * with every name unset.
     */
    protected User getUser(JSONObject jsoObject){
        // get user json object
        JSONObject userJsonObject = null;
        String userKey = "user";
        if (this.check(jsoObject,userKey)) {
            try {
                userJsonObject = jsoObject.getJSONObject(userKey);
            } catch (JSONException e){}
        }

        if (userJsonObject == null)// check user not exist
            return null;

        User user = new User();

        // get first name
        String firstNameKey = "firstName";
        if (this.check(userJsonObject,firstNameKey)) {
            try {
                user.setFirstName(userJsonObject.getString(firstNameKey));
            } catch (JSONException JE) {
                logError(JE, firstNameKey);
            }
        }

        // get last name
        String lastNameKey = "lastName";
        if (this.check(userJsonObject,lastNameKey)) {
            try {
                user.setLastName(userJsonObject.getString(lastNameKey));
            } catch (JSONException JE) {
                logError(JE, lastNameKey);
            }
        }

        // get user name
        String usernameKey = "username";
        if (this.check(userJsonObject,usernameKey)) {
            try {
                user.setUserName(userJsonObject.getString(usernameKey));
            } catch (JSONException JE) {
                logError(JE, usernameKey);
            }
        }

        return user;
    }

    /**
     * Used for recommended, take-over and display-ad entries, where adInfo sits next to the
     * company fields in the same object. Returns null only when adInfo is missing or not an
     * object; otherwise each of its five scalar fields and the action are optional.
     */
    protected AdInfo getAdInfo(JSONObject companyObject){
        // get adInfo json object from recommended array || from sponsor array
        JSONObject adInfoJsonObject;
        String adInfoKey = "adInfo";
        if (this.check(companyObject,adInfoKey)) {
            try {
                adInfoJsonObject = companyObject.getJSONObject(adInfoKey);
            } catch (JSONException JE) {
                adInfoJsonObject = null;
                logError(JE, adInfoKey);
            }
        }else {
            adInfoJsonObject = null;
        }

        if (adInfoJsonObject == null) // check not exist
            return null;

        AdInfo adInfo = new AdInfo();

        // getDescription
        String descriptionKey = "desc";
        if (this.check(adInfoJsonObject,descriptionKey)) {
            try {
                adInfo.setDescription(adInfoJsonObject.getString(descriptionKey));
            } catch (JSONException JE) {
                logError(JE, descriptionKey);
            }
        }

        // get image url
        String imageUrlKey = "image";
        if (this.check(adInfoJsonObject,imageUrlKey)) {
            try {
                adInfo.setIconUrl(adInfoJsonObject.getString(imageUrlKey));
            } catch (JSONException JE) {
                logError(JE, imageUrlKey);
            }
        }

        // get id
        String idKey = "id";
        if (this.check(adInfoJsonObject,idKey)) {
            try {
                adInfo.setId(adInfoJsonObject.getInt(idKey));
            } catch (JSONException JE) {
                logError(JE, idKey);
            }
        }

        // get title
        String titleKey = "title";
        if (this.check(adInfoJsonObject,titleKey)) {
            try {
                adInfo.setTitle(adInfoJsonObject.getString(titleKey));
            } catch (JSONException JE) {
                logError(JE, titleKey);
            }
        }

        // get youtube videoID
        String youtubeKey = "youtubeId";
        if (this.check(adInfoJsonObject,youtubeKey)) {
            try {
                adInfo.setVideoId(adInfoJsonObject.getString(youtubeKey));
            } catch (JSONException JE) {
                logError(JE, youtubeKey);
            }
        }

        // get action from actions array
        adInfo.setAction(this.getAction(adInfoJsonObject));

        return adInfo;
    }

    /**
     * Only the first element of the actions array is considered. Its type must match CALL, URL or
     * NAVIGATE exactly, case included, so "call" or any other text yields null and value is then
     * not read at all. A recognised type with no value still returns an Action.
     */
    protected Action getAction(JSONObject jsonObject){
        // get actions array
        Object actionsObject = null;
        String actionKeys = "actions";
        if (this.check(jsonObject,actionKeys)) {
            try {
                actionsObject = jsonObject.get(actionKeys);
            } catch (JSONException JE) {
                actionsObject = null;
                logError(JE, actionKeys);
            }
        }

        JSONArray actionsArray = null;

        // The instanceof test stands in for getJSONArray, so an object or string under actions is
        // ignored without logging.
        if (actionsObject instanceof JSONArray)
            actionsArray = (JSONArray)actionsObject;

        // get first action from actionArrays  json object
        JSONObject actionJSONObject = null;
        if (actionsArray != null)
            if (actionsArray.length() > 0){
                try {
                    actionJSONObject = actionsArray.getJSONObject(0);
                } catch (JSONException JE) {
                    actionJSONObject = null;
                    logError(JE, "Actions [0]");
                }
            }


        if (actionJSONObject == null) // check null
            return null;

        // set type value action from actionJoonObject
        Action action = null;
        String typeKey = "type";
        String typeValue = null;
        if (this.check(actionJSONObject,typeKey)) {
            try {
                typeValue = actionJSONObject.getString(typeKey);
            } catch (JSONException JE) {
                typeValue = null;
                logError(JE, typeKey);
            }
        }

        if (typeValue != null){
            if (typeValue.equals("CALL")){
                action = new Action();
                action.setType(Action.ActionType.CALL);
            }else if (typeValue.equals("URL")){
                action = new Action();
                action.setType(Action.ActionType.URL);
            }else if (typeValue.equals("NAVIGATE")){
                action = new Action();
                action.setType(Action.ActionType.NAVIGATE);
            }
        }

        // get value from actionJSONObject
        if (action != null){
            String valueKey = "value";
            if (this.check(actionJSONObject,valueKey)) {
                try {
                    action.setValue(actionJSONObject.getString(valueKey));
                } catch (JSONException JE) {
                    logError(JE, valueKey);
                }
            }
        }

        return action;
    }

    /**
     * Each entry goes through the full getCompany, so entries lacking companyId or companyName are
     * skipped, and the survivors get their adInfo attached. A missing array, or one with no valid
     * entry, gives null, which parse stores unchanged as the recommended list.
     */
    protected ArrayList<Company> getAlsoRecommended(JSONObject adsJsonObject){
        // get also Recommended json array from ads json object
        JSONArray alsoRecommendedJsonArray;
        String alsoRecommendedJsonArrayKey = "alsoRecommended";
        if (this.check(adsJsonObject,alsoRecommendedJsonArrayKey)){
            try {
                alsoRecommendedJsonArray = adsJsonObject.getJSONArray(alsoRecommendedJsonArrayKey);
            }catch (JSONException JE){
                alsoRecommendedJsonArray = null;
                logError(JE,alsoRecommendedJsonArrayKey);
            }
        }else {
            alsoRecommendedJsonArray = null;
        }

        if (alsoRecommendedJsonArray == null) // check not exist
            return null;

        // Initialize AlsoReconmmended Companies array
        ArrayList<Company> alsoRecommendedList = new ArrayList<>();

        // parse it
        for (int i = 0 ; i<alsoRecommendedJsonArray.length() ; i++){
            // get json object company from alsoRecommended json array
            JSONObject alsoRecommendedJsonObject;
            try {
                alsoRecommendedJsonObject = alsoRecommendedJsonArray.getJSONObject(i);
            } catch (JSONException JE) {
                alsoRecommendedJsonObject = null;
                logError(JE,"alsoRecommended["+i+"]");
            }

            Company alsorecommended = null;
            if (alsoRecommendedJsonObject != null){
                alsorecommended = this.getCompany(alsoRecommendedJsonObject);
                if (alsorecommended != null) {
                    // set adInfo
                    alsorecommended.setAdInfo(this.getAdInfo(alsoRecommendedJsonObject));

                    //add it
                    alsoRecommendedList.add(alsorecommended);
                }
            }
        }

        if (alsoRecommendedList.size() == 0){
            alsoRecommendedList = null;
        }

        return alsoRecommendedList;
    }

    /**
     * Only the first element of sponsor is used; any further sponsors are ignored. The ad and
     * sponsor flags are forced to true whatever isAdvertiser said in the data.
     */
    protected Company getSponsorCompany(JSONObject adsJsonObject){
        // Get Sponsor json Array from ads jsonobject
        JSONArray sponsorJsoArray;
        String sponsorKey = "sponsor";
        if (this.check(adsJsonObject,sponsorKey)) {
            try {
                sponsorJsoArray = adsJsonObject.getJSONArray(sponsorKey);
            } catch (JSONException JE) {
                sponsorJsoArray = null;
                logError(JE,sponsorKey);
            }

            // Folding an empty array into null lets the single null test below cover absence, a
            // wrong type and emptiness, and keeps getJSONObject(0) from running on an empty array.
            if (sponsorJsoArray != null)
                if (sponsorJsoArray.length() == 0)
                    sponsorJsoArray = null;
        }else {
            sponsorJsoArray = null;
        }

        if (sponsorJsoArray == null) // check not exist
            return null;

        // get first sponsor from json array
        JSONObject sponsorJsoObject ;
        try {
            sponsorJsoObject = sponsorJsoArray.getJSONObject(0);
        } catch (JSONException JE) {
            sponsorJsoObject = null;
            logError(JE,"Sponsor[0]");
        }

        if(sponsorJsoObject == null) // check companynot exist;
            return  null;

        // initialize sponsor company
        Company sponsorCompany = this.getCompany(sponsorJsoObject);

        // A sponsor missing companyId or companyName yields null here, and parse then inserts
        // nothing.
        if(sponsorCompany != null) { // company is exist
            // set isad =  true  && iusponsor = true
            sponsorCompany.setIsAd(true);
            sponsorCompany.setIsSponsor(true);
        }
        return sponsorCompany;
    }

    /**
     * Builds the banner from the first takeOver entry only, and that entry must parse as a
     * company, otherwise the result is null. With adInfo, the banner takes the ad id and the ad
     * image. Without it, the banner image falls back to the company's icon URL from its first
     * logo, and no ad id is set. The banner id is the company id in both cases, and the company
     * keeps its adInfo too.
     */
    protected FloatingBanner getFloatingBanner(JSONObject adsJsonObject){
        FloatingBanner floatingBanner = null;

        // get takeOver array
        JSONArray takeOverJsonArray;
        String takeOverKey = "takeOver";
        if (this.check(adsJsonObject,takeOverKey)) {
            try {
                takeOverJsonArray = adsJsonObject.getJSONArray(takeOverKey);
            } catch (JSONException JE) {
                takeOverJsonArray = null;
                logError(JE, takeOverKey);
            }
        } else {
            takeOverJsonArray = null;
        }

        // An empty array would make getJSONObject(0) throw, so it is treated like a missing one.
        if(takeOverJsonArray == null || takeOverJsonArray.length() == 0)
            return floatingBanner;

        JSONObject takeOverJsonObject;
        try {
            takeOverJsonObject = takeOverJsonArray.getJSONObject(0);
        } catch (JSONException JE) {
            takeOverJsonObject = null;
            logError(JE, "TakeOver[0]");
        }

        if (takeOverJsonObject == null)
            return floatingBanner;

        // get company
        Company company = this.getCompany(takeOverJsonObject);

        if (company != null){ // company exist

            AdInfo adInfo = this.getAdInfo(takeOverJsonObject);
            company.setAdInfo(adInfo);

            floatingBanner = new FloatingBanner();
            if (adInfo != null){
                floatingBanner.setAdId(adInfo.getId());
                floatingBanner.setBannerImage(adInfo.getIconUrl());
            }else { // get logo
                floatingBanner.setBannerImage(company.getIconURL());
            }

            floatingBanner.setId(company.getId());
            floatingBanner.setCompany(company);
        }

        return floatingBanner;
    }

    /**
     * displayAd must be an object whose keys are list positions. Each key is parsed as an int, a
     * non-numeric key is logged and skipped, and the value must be an object that getCompany
     * accepts. Accepted companies are flagged as ad and display ad, given their adInfo, and
     * inserted into the same list that parse returns.
     */
    protected void addDisplayAdCompanies(ArrayList<Company> companies, JSONObject adsJsonObject){

        // Get Display Ad json object from ads jsonobject
        JSONObject displayAdJsoObject;
        String displayAdKey = "displayAd";
        if (this.check(adsJsonObject,displayAdKey)) {
            try {
                // get is used instead of getJSONObject, so an array or other non-object value
                // under displayAd is ignored without a log entry.
                Object displayAdObject = adsJsonObject.get(displayAdKey);
                if (displayAdObject instanceof JSONObject)
                    displayAdJsoObject = (JSONObject)displayAdObject;
                else
                    displayAdJsoObject = null;
            } catch (JSONException JE) {
                displayAdJsoObject = null;
                logError(JE,displayAdKey);
            }
        }else {
            displayAdJsoObject = null;
        }

        if (displayAdJsoObject == null) // check not exist
            return;

        // Inserts happen one at a time in the order keys() returns, and each insert shifts later
        // elements, so a position refers to the list as it stands after the earlier inserts. For
        // example, with three companies and keys "1" then "2", the first ad goes to index 1,
        // making four entries, and the second lands at index 2, right after it.
        Iterator<String> keysIterator = displayAdJsoObject.keys();

        while (keysIterator.hasNext()){ // loop over the json object(s)
            String currentKey = keysIterator.next();

            //conver current key from javascript object to integer
            int index;
            try {
                // Negative numbers parse fine here and, like positions above the list size, are
                // rejected by the range test below. A position equal to the size is accepted and
                // appends: with three companies, key "3" puts the ad last while "4" is skipped.
                index = Integer.parseInt(currentKey);
            }catch (NumberFormatException e){
                Log.d(LOG_TAG,"Couldn't parse key "+ currentKey + " in display Ad to int");
                continue;
            }

            // get displayAd object js
            JSONObject currentDisplayAdJsoObject ;
            try {
                currentDisplayAdJsoObject = displayAdJsoObject.getJSONObject(currentKey);
            } catch (JSONException JE) {
                currentDisplayAdJsoObject = null;
                logError(JE,currentKey);
            }

            if (currentDisplayAdJsoObject == null) // current display ad not found
                continue;

            // get company from displayaditem json object
            Company currentDisplayAdCompany = this.getCompany(currentDisplayAdJsoObject);

            // A position outside the list as it stands (for example past the end of a short
            // page) has no place for the ad, so that ad is skipped.
            if (currentDisplayAdCompany != null && index >= 0 && index <= companies.size()){// add it to companies
                // set isad =  true && isDisplayad =  true;
                currentDisplayAdCompany.setIsAd(true);
                currentDisplayAdCompany.setIsDisplayAd(true);

                //set adInfo
                currentDisplayAdCompany.setAdInfo(this.getAdInfo(currentDisplayAdJsoObject));

                //add it to companies list
                companies.add(index,currentDisplayAdCompany);
            }

        }


    }
    /**
     * Shared failure path for nearly every reader. It logs the key and message at debug level
     * under LOG_TAG, prints the stack trace and never rethrows, so the caller carries on with that
     * field left null or that entry skipped.
     */
    protected void logError(JSONException JE , String key ){
        Log.d(this.LOG_TAG, "Parsing " + key + "  : " + JE.getMessage());
        JE.printStackTrace();
    }
}
