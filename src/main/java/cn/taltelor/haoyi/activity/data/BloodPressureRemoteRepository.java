/*
 * Sends blood pressure readings to the server and asks it for the readings in a date range or for
 * the latest one, each time for the user held by CachedUserRepository. Each method builds its
 * request path or body and then hands it to the shared HttpRequestUtils client. The response goes
 * to the caller's callback. When nobody is logged in, a method returns without calling the
 * callback.
 */
package cn.taltelor.haoyi.activity.data;

import cn.taltelor.haoyi.activity.data.model.BloodPressure;
import cn.taltelor.haoyi.activity.data.model.BloodPressureLatestResponse;
import cn.taltelor.haoyi.activity.data.model.BloodPressureRequest;
import cn.taltelor.haoyi.activity.data.model.BloodPressureResponse;
import cn.taltelor.haoyi.activity.data.model.BloodPressureStatisticsResponse;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.utils.HttpRequestUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BloodPressureRemoteRepository {

    /**
     * Created eagerly as the only instance; the private constructor keeps other code from making
     * more.
     */
    private static final BloodPressureRemoteRepository instance = new BloodPressureRemoteRepository();

    public static BloodPressureRemoteRepository getInstance() {
        return instance;
    }

    private BloodPressureRemoteRepository() {
    }

    public void save(BloodPressure bloodPressure, HttpRequestUtils.HttpCallback<BloodPressureResponse> callback) {
        final BloodPressureRequest request = new BloodPressureRequest();
        request.setHigh(bloodPressure.getHigh());
        request.setLow(bloodPressure.getLow());
        request.setMonitorTime(bloodPressure.getTime());
        request.setPulse(bloodPressure.getPulse());
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        // With no user the method returns silently, so the callback is never called and a caller
        // waiting on it gets no answer.
        if (user == null) {
            return;
        }
        request.setUserId(user.getId());

        HttpRequestUtils.get().post("/ih-system-config/health-monitor/blood-pressures", request, BloodPressureResponse.class, callback);
    }

    public void findByTime(Date from, Date to, HttpRequestUtils.HttpCallback<BloodPressureStatisticsResponse> callback) {
        // Only the calendar day of from and to is sent; their times of day are dropped.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String fromStr = dateFormat.format(from);
        final String toStr = dateFormat.format(to);
        final LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        if (user == null) {
            return;
        }
        final String userId = user.getId();

        // The values go straight into the query string: endDate, then startDate, then userId.
        HttpRequestUtils.get().get("/ih-system-config/health-monitor/blood-pressures?endDate=" + toStr + "&startDate=" + fromStr + "&userId=" + userId, BloodPressureStatisticsResponse.class, callback);
    }

    public void findLast(HttpRequestUtils.HttpCallback<BloodPressureLatestResponse> callback) {
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();

        if (user == null) {
            return;
        }

        final String userId = user.getId();

        HttpRequestUtils.get().get("/ih-system-config/health-monitor/blood-pressures/latest?userId=" + userId, BloodPressureLatestResponse.class, callback);
    }
}
