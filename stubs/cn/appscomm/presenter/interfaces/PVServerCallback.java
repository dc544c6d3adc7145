/*
 * Replaces part of the watch vendor's SDK for this app: the cloud request callback, declared from
 * the app's calls alone.
 */
package cn.appscomm.presenter.interfaces;

/**
 * Result of a {@link PVServerCall} request. Implemented by the app (GlobalTask, and BaseUI for
 * the screens).
 */
public interface PVServerCallback {

    /** Kind of request that finished. */
    enum RequestType {
        LOGIN,
        REGISTER,
        CHECK_ACCOUNT_IS_EXIST,
        GET_USER_INFO,
        SET_USER_INFO,
        SET_USER_DETAIL,
        UPLOAD_IMAGE,
        GET_PAIR_DEVICE,
        UN_PAIR,
        RESEND_EMAIL,
        CHANGE_EMAIL,
        ACCOUNT_MIGRATION,
        GET_WEATHER_BY_LATITUDE_LONGITUDE,
        GET_WEATHER_BY_CITY,
        GET_CITY_BY_OBMEDEX,
        GET_CITY_BY_ENGLISH,
        GET_SPORT_DETAIL_DATA_DAY,
        GET_SPORT_DETAIL_DATA_WEEK,
        GET_SPORT_DETAIL_DATA_MONTH,
        // Requests whose result the app never checks by type
        PAIR,
        MODIFY_PASSWORD,
        FORGET_PASSWORD,
        ADD_SLEEP_DATA,
        GET_HEART_RATE_DATA
    }

    /**
     * The request succeeded. {@code params} carries the result, e.g. for GET_PAIR_DEVICE
     * {@code params[0]} is a {@code List<DeviceDetails>}; it may be null when there is none.
     */
    void onSuccess(RequestType requestType, Object[] params);

    /** The request failed with an HTTP-like code (403, 404, 409, 422 ...). */
    void onFail(RequestType requestType, int errorID);
}
