// Stand-in for the timeago library's Periods (f.g.b.a.a.b): message key and elapsed-minute range of each period.
package f.g.b.a.a;

public enum b {
    NOW("ml.timeago.now", 0, 0),
    ONE_MINUTE_PAST("ml.timeago.oneminute.past", 1, 1),
    X_MINUTES_PAST("ml.timeago.xminutes.past", 2, 44),
    ABOUT_AN_HOUR_PAST("ml.timeago.aboutanhour.past", 45, 89),
    X_HOURS_PAST("ml.timeago.xhours.past", 90, 1439),
    ONE_DAY_PAST("ml.timeago.oneday.past", 1440, 2519),
    X_DAYS_PAST("ml.timeago.xdays.past", 2520, 43199),
    ABOUT_A_MONTH_PAST("ml.timeago.aboutamonth.past", 43200, 86399),
    X_MONTHS_PAST("ml.timeago.xmonths.past", 86400, 525599),
    ABOUT_A_YEAR_PAST("ml.timeago.aboutayear.past", 525600, 655199),
    OVER_A_YEAR_PAST("ml.timeago.overayear.past", 655200, 914399),
    ALMOST_TWO_YEARS_PAST("ml.timeago.almosttwoyears.past", 914400, 1051199),
    X_YEARS_PAST("ml.timeago.xyears.past", 1051200, Long.MAX_VALUE),
    ONE_MINUTE_FUTURE("ml.timeago.oneminute.future", -1, -1),
    X_MINUTES_FUTURE("ml.timeago.xminutes.future", -44, -2),
    ABOUT_AN_HOUR_FUTURE("ml.timeago.aboutanhour.future", -89, -45),
    X_HOURS_FUTURE("ml.timeago.xhours.future", -1439, -90),
    ONE_DAY_FUTURE("ml.timeago.oneday.future", -2519, -1440),
    X_DAYS_FUTURE("ml.timeago.xdays.future", -43199, -2520),
    ABOUT_A_MONTH_FUTURE("ml.timeago.aboutamonth.future", -86399, -43200),
    X_MONTHS_FUTURE("ml.timeago.xmonths.future", -525599, -86400),
    ABOUT_A_YEAR_FUTURE("ml.timeago.aboutayear.future", -655199, -525600),
    OVER_A_YEAR_FUTURE("ml.timeago.overayear.future", -914399, -655200),
    ALMOST_TWO_YEARS_FUTURE("ml.timeago.almosttwoyears.future", -1051199, -914400),
    X_YEARS_FUTURE("ml.timeago.xyears.future", Long.MIN_VALUE, -1051200);

    /** Whether an elapsed time, in minutes (negative for the future), falls in a period. */
    public interface Range {
        boolean a(long minutes);
    }

    public final String J;
    public final Range K;

    b(String key, long from, long to) {
        J = key;
        K = minutes -> minutes >= from && minutes <= to;
    }
}
