/*
 * Checks how DateUtils turns record times to text and back, and how it shortens message times by
 * age. The first test fixes a date and checks exact results. The second builds times from the
 * current clock, so its expected texts are formatted at run time.
 */
package cn.taltelor.haoyi.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The date rules of record times and of the message list. */
public class DateUtilsTest {

    @Test
    public void recordTimesRoundTripAndRejectOtherForms() {
        Date date = DateUtils.stringToDateTime("2021-03-05 08:30:00");
        assertEquals("2021-03-05 08:30:00", DateUtils.dateTimeToString(date));
        assertEquals("2021-03-05 08:30", DateUtils.dateToString(date));
        // A date without its time part is not a record time, so parsing gives null rather than a
        // date.
        assertNull(DateUtils.stringToDateTime("2021-03-05"));
        // Month 13 is rejected with null rather than rolled over into the next year.
        assertNull(DateUtils.stringToDate("2021-13-05 08:30"));
        // 2021 is not a leap year, so seven days back from 5 March is 26 February.
        assertEquals("2021-02-26 08:30", DateUtils.dateToString(DateUtils.beforeDays(date, 7)));
    }

    @Test
    public void messageTimesShortenByAge() {
        Calendar now = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now.getTime()),
                DateUtils.shortTime(now.getTimeInMillis() / 1000));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("昨天", DateUtils.shortTime(yesterday.getTimeInMillis() / 1000));
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(lastYear.getTime()),
                DateUtils.shortTime(lastYear.getTimeInMillis() / 1000));
        // A time of zero seconds shows as empty text.
        assertEquals("", DateUtils.shortTime(0));
    }
}
