/*
 * Routes favourite requests from a fragment to FavouriteService and turns the service callbacks
 * into screen updates, toasts and logged events. requestHandler stores the action code, request
 * Bundle and calling fragment in fields. It then either reports a NoConnectionError through the
 * inherited onErrorCalled or lets handleRequest dispatch on the action. The private handlers read
 * their arguments back from the stored Bundle, so requestHandler must run before any of them.
 * Listing and lookup results go to display classes, while delete and create answer with toasts.
 * checkFavouriteExist is the one public path that skips the connectivity check and hands the
 * caller's own listener to the service.
 */
package com.caldador.eg.Controller;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.caldador.eg.Controller.Display.DisplayFavouritesFragment;
import com.caldador.eg.Controller.Display.DisplaySearchResult;
import com.caldador.eg.Core.Entity.EventLog;
import com.caldador.eg.Core.Exception.ServiceNotFound;
import com.caldador.eg.Core.Service.Logger.LoggerService;
import com.caldador.eg.Core.Service.ServiceManager;
import com.caldador.eg.Core.Utils.EventLoggerActionType;
import com.caldador.eg.Core.Utils.EventLoggerCategoryType;
import com.caldador.eg.Database.Favourite;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Service.FavouriteService;
import com.caldador.eg.R;
import com.caldador.eg.Utils.NetworkConnection;
import com.caldador.eg.YellowApplication;

import java.util.ArrayList;

public class FavouritesController extends ControllerAbstract {
    /**
     * Action codes matched by handleRequest; a code not listed here falls through the switch and
     * does nothing.
     */
    public static final int GET_ALL_FAVOURITES_ACTION = 11;
    public static final int GET_FAVOURITE_ACTION = 22;
    public static final int UPDATE_FAVOURITE_ACTION = 33;
    public static final int DELETE_FAVOURITE_ACTION = 44;
    public static final int CREATE_FAVOURITE_ACTION = 55;
    /**
     * Tags passed to the display classes to mark which result is shown: FAVOURITE_TAG for a single
     * lookup, ALL_FAVOURITES_TAG for the full list.
     */
    public static final String FAVOURITE_TAG = "FAVOURITE_TAG";
    public static final String ALL_FAVOURITES_TAG = "ALL_FAVOURITES_TAG";

    /**
     * Overwritten on every requestHandler call and read later by the handlers and their
     * asynchronous callbacks, so a second request made before a callback arrives replaces the
     * Bundle and fragment that the first callback will use.
     */
    private Bundle mRequest;
    private Fragment mFragment;
    /**
     * Stays null when ServiceManager has no logger service; every use below checks for null first.
     */
    private LoggerService mLoggerService;

    public FavouritesController(Context context) {
        super(context);

        // A missing logger is only printed, so the controller still works without event logging.
        try {
            mLoggerService = (LoggerService) ServiceManager.get(ServiceManager.LOGGER_SERVICE);
        } catch (ServiceNotFound serviceNotFound) {
            serviceNotFound.printStackTrace();
        }
    }

    @Override
    void requestHandler(int action, Bundle request, Fragment fragment) {
        setAction(action);
        mRequest = request;
        mFragment = fragment;

        // With no connection none of the actions runs, and the inherited onErrorCalled receives a
        // NoConnectionError instead.
        if (NetworkConnection.networkConnectivity(mContext)) {
            handleRequest();
        } else {
            onErrorCalled(new NoConnectionError());
        }
    }


    private void handleRequest() {
        switch (getAction()) {
            case GET_ALL_FAVOURITES_ACTION:
                getAllFavourites();
                break;

            case GET_FAVOURITE_ACTION:
                // Expects the company id under "companyId"; Bundle.getInt returns 0 when the key
                // is absent.
                getFavourite(mRequest.getInt("companyId"));
                break;

            case UPDATE_FAVOURITE_ACTION:
                // The Favourite must be stored as a Serializable under "favourite";
                // getSerializable returns null if it is absent.
                Favourite favourite = (Favourite) mRequest.getSerializable("favourite");
                updateFavourite(favourite);
                break;

            case DELETE_FAVOURITE_ACTION:
                deleteFavourite(mRequest.getInt("companyId"));
                break;

            case CREATE_FAVOURITE_ACTION:
                Favourite newFavourite = (Favourite) mRequest.getSerializable("favourite");
                createFavourite(newFavourite);
                break;

        }
    }

    /**
     * this function calls a service caller class to get all of the clients favourites
     */
    private void getAllFavourites() {

        // FavouriteService is fetched from the application's object graph on each call rather than
        // held in a field.
        FavouriteService favouriteService = YellowApplication.objectGraph.get(FavouriteService.class);
        // The first argument is null; no filter is built from the request for the full list.
        favouriteService.findItems(null, new YellowListener<ArrayList<? extends Entity>>() {
            @Override
            public void onSuccess(ArrayList<? extends Entity> data) {
                // A new display object is built for each result, and it hands the list to the
                // stored calling fragment with no extra Bundle.
                DisplayFavouritesFragment fragment = new DisplayFavouritesFragment(mContext);
                fragment.display(ALL_FAVOURITES_TAG, data, mFragment, null);
              }

            @Override
            public void onError(Exception e) {

            }
        });

    }

    /**
     * this function calls a service caller class to get the favourite with the company id
     *
     * @param companyId
     */
    private void getFavourite(final int companyId) {
        // The company is read before the asynchronous call and captured by the callback, which
        // uses only its name for the log event. The request must therefore hold a Company under
        // "company" as well as the id under "companyId".
        final Company company = (Company) mRequest.getSerializable("company");
        FavouriteService favouriteService = YellowApplication.objectGraph.get(FavouriteService.class);
        favouriteService.findItem(companyId, new YellowListener<ArrayList<? extends Entity>>() {
            @Override
            public void onSuccess(ArrayList<? extends Entity> data) {
                DisplaySearchResult displaySearchResult = YellowApplication.objectGraph.get(DisplaySearchResult.class);

                if(mLoggerService != null) {
                    // The OPEN event is logged only when both the logger and the company name are
                    // present; the result is displayed either way.
                    if (company.getName() != null) {
                        mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.FAVORITES, EventLoggerActionType.OPEN, company.getName()));
                    }
                }
                // Unlike the list view, this display receives the whole original request Bundle.
                displaySearchResult.display(FAVOURITE_TAG, data, mFragment, mRequest);
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * this function is for updating the data in the favourite
     *
     * @param favourite
     */
    private void updateFavourite(Favourite favourite) {
        //update value of favourite

        FavouriteService favouriteService = YellowApplication.objectGraph.get(FavouriteService.class);
        favouriteService.updateItem(favourite, new YellowListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                //nothing
            }

            @Override
            public void onError(Exception e) {
            }
        });

    }

    /**
     * this function is for deleting an existing favourite
     *
     * @param companyId
     */
    private void deleteFavourite(int companyId) {

        FavouriteService favouriteService = YellowApplication.objectGraph.get(FavouriteService.class);
        favouriteService.deleteItem(companyId, new YellowListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // A false result shows nothing; only true gets the success toast.
                if (data) {
                    //show success toast
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.favouriteDeleteSuccess), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * this function takes the company id and listener and sends it to the service
     * so that it can check if the company is already a favourite
     *
     * @param listener
     * @param companyId
     */
    public void checkFavouriteExist(YellowListener listener, int companyId) {

        // The caller's listener receives the raw findItem result directly; getFavourite makes the
        // same call but adds display and logging.
        FavouriteService favouriteService = YellowApplication.objectGraph.get(FavouriteService.class);
        favouriteService.findItem(companyId, listener);
    }

    /**
     * this function is for adding a new favourite
     *
     * @param favourite
     */
    private void createFavourite(final Favourite favourite) {
        FavouriteService favouriteService = YellowApplication.objectGraph.get(FavouriteService.class);
        favouriteService.insertItem(favourite, new YellowListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // The Boolean chooses between the success and error toasts. True also logs an ADD
                // event with the company name, which needs favourite.getCompany() to be non-null.
                if (data) {
                    //show success toast
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.favouriteSuccess), Toast.LENGTH_LONG).show();

                    if(mLoggerService != null) {
                        mLoggerService.logEvent(new EventLog(EventLoggerCategoryType.FAVORITES, EventLoggerActionType.ADD, favourite.getCompany().getName()));
                    }
                } else {
                    //show error toast
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.favouriteError), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed insert gets the same error toast as a refused one.
                Toast.makeText(mContext, mContext.getResources().getString(R.string.favouriteError), Toast.LENGTH_LONG).show();
            }
        });


    }
}
