/*
 * Maps each RequestType to a new response handler bound to the given context, which callers give a
 * listener and then run through ApiRequest, and checks connectivity through the system
 * ConnectivityManager.
 */
package health.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.home.api.ContactListHandler;
import app.home.api.CovidStatsHandler;
import app.home.api.DistrictCasesHandler;
import app.home.api.DistrictListHandler;
import app.home.api.DoctorListHandler;
import app.home.api.HealthInfoHandler;
import app.home.api.HospitalListHandler;
import app.home.api.NepaliDateHandler;
import app.home.api.NewsListHandler;
import app.home.api.NotificationHandler;
import app.home.api.RegistrationHandler;
import app.home.api.TeamMemberHandler;

/**
 * Hands out the response handler for each kind of request, and tells whether a network is up.
 */
public class ApiClient {

    /**
     * Each call builds a new handler, so no state carries from one request to the next through
     * this method. A type with no case here falls out of the switch and returns null, and a
     * caller's setListener on it would then throw.
     */
    public static Request request(Context context, RequestType type) {
        switch (type) {
            case STATIC:
                return new CovidStatsHandler(context);
            case HOSPITALS:
                return new HospitalListHandler(context);
            case INFORMATION:
                return new HealthInfoHandler(context);
            case DISTRICT:
                return new DistrictCasesHandler(context);
            case DISTRICTLIST:
                return new DistrictListHandler(context);
            case CONTACTS:
                return new ContactListHandler(context);
            case DOCTORS:
                return new DoctorListHandler(context);
            case NEPALIDATE:
                return new NepaliDateHandler(context);
            case NEWS:
                return new NewsListHandler(context);
            case GCM_REGISTER:
                return new NotificationHandler(context);
            case REGISTER_FORM:
                return new RegistrationHandler(context);
            case MESSAGE:
                return new TeamMemberHandler(context);
        }
        return null;
    }

    /**
     * True only when an active network exists and reports itself connected; no active network at
     * all, as HomeTest sets up by clearing the active network info, gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
