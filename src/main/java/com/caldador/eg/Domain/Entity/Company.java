/*
 * Carries everything the app holds about one company, as plain fields behind getters and setters
 * that store and return references unchanged, with no checks or copies. Company is Serializable
 * through Entity, so every type held in its fields must be serializable as well, or writing a
 * company throws NotSerializableException. Branches, recommended companies and the floating
 * banner's company are themselves Company objects, so one company can carry a whole tree of
 * others; serializing it writes all of them.
 */
package com.caldador.eg.Domain.Entity;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;

import java.util.ArrayList;

/**
 * A company (or one of its branches) as the web service describes it. Parts the response leaves
 * out stay null; the ad flags stay false.
 */
public class Company extends Entity {

    /**
     * Marks a placeholder row that lists show while the next page loads.
     */
    public boolean empty;

    private int id;
    private String name;
    /**
     * Null when the company has no rating.
     */
    private Double rating;
    /**
     * An int, so it reads 0 both when the service reports no reviews and when it sends no count.
     */
    private int noReviews;
    private String email;
    private String description;
    /**
     * Three separate flags with no rule tying them together; any mix of true and false can be set.
     */
    private boolean isAd;
    private boolean isSponsor;
    private boolean isDisplayAd;
    /**
     * Address, Phone, LatLng, Category, FloatingBanner and AdInfo each implement Serializable, as
     * writing out a company requires.
     */
    private Address address;
    private ArrayList<Phone> phones;
    private SocialLinks socialLinks;
    private LatLng latlng;
    private WorkingHours workingHours;
    private ArrayList<Category> categories;
    /**
     * Each branch is a full Company, so it can itself hold branches, reviews and recommendations.
     */
    private ArrayList<Company> branches;
    private ArrayList<Review> reviews;
    private String iconURL;
    private String coverLink;
    /**
     * Photos and videos are kept as address strings only; nothing here loads or checks them.
     */
    private ArrayList<String> photos;
    private ArrayList<String> videosLinks;
    private ArrayList<Company> recommendedCompanies;
    /**
     * FloatingBanner points back to a Company, so a banner and a company can reference each other;
     * Java serialization writes a shared object only once, so such a loop does not recurse
     * forever.
     */
    private FloatingBanner floatingBanner;
    private AdInfo adInfo;
    private ArrayList<RelatedCategory> relatedCategories;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Boxed so that a missing rating stays null rather than 0.0; assigning the result to a double
     * unboxes it and throws NullPointerException when it is null.
     */
    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public int getNoReviews() {
        return noReviews;
    }

    public void setNoReviews(int noReviews) {
        this.noReviews = noReviews;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getIsAd() {
        return isAd;
    }

    public void setIsAd(boolean isAd) {
        this.isAd = isAd;
    }

    public boolean getIsSponsor() {
        return isSponsor;
    }

    public void setIsSponsor(boolean isSponsor) {
        this.isSponsor = isSponsor;
    }

    public boolean getIsDisplayAd() {
        return isDisplayAd;
    }

    public void setIsDisplayAd(boolean isDisplayAd) {
        this.isDisplayAd = isDisplayAd;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes phones changes this
     * company; the same holds for every list getter below.
     */
    public ArrayList<Phone> getPhones() {
        return phones;
    }

    /**
     * Keeps the caller's list, not a copy, so later changes the caller makes to it show through
     * here.
     */
    public void setPhones(ArrayList<Phone> phones) {
        this.phones = phones;
    }

    public SocialLinks getSocialLinks() {
        return socialLinks;
    }

    public void setSocialLinks(SocialLinks socialLinks) {
        this.socialLinks = socialLinks;
    }

    public LatLng getLatlng() {
        return latlng;
    }

    public void setLatlng(LatLng latlng) {
        this.latlng = latlng;
    }

    public WorkingHours getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(WorkingHours workingHours) {
        this.workingHours = workingHours;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public ArrayList<Company> getBranches() {
        return branches;
    }

    public void setBranches(ArrayList<Company> branches) {
        this.branches = branches;
    }

    public ArrayList<Review> getReviews() {
        return reviews;
    }

    public void setReviews(ArrayList<Review> reviews) {
        this.reviews = reviews;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getCoverLink() {
        return coverLink;
    }

    public void setCoverLink(String coverLink) {
        this.coverLink = coverLink;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public ArrayList<String> getVideosLinks() {
        return videosLinks;
    }

    public void setVideosLinks(ArrayList<String> videosLinks) {
        this.videosLinks = videosLinks;
    }

    public ArrayList<Company> getRecommendedCompanies() {
        return recommendedCompanies;
    }

    public void setRecommendedCompanies(ArrayList<Company> recommendedCompanies) {
        this.recommendedCompanies = recommendedCompanies;
    }

    public FloatingBanner getFloatingBanner() {
        return floatingBanner;
    }

    public void setFloatingBanner(FloatingBanner floatingBanner) {
        this.floatingBanner = floatingBanner;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public ArrayList<RelatedCategory> getRelatedCategories() {
        return relatedCategories;
    }

    public void setRelatedCategories(ArrayList<RelatedCategory> relatedCategories) {
        this.relatedCategories = relatedCategories;
    }
}
