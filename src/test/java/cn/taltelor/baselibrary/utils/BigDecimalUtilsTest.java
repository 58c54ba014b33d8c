package cn.taltelor.baselibrary.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Mall amounts: thousandths of a yuan shown as yuan, and totals read back from the shown text. */
@RunWith(RobolectricTestRunner.class)
public class BigDecimalUtilsTest {

    @Test
    public void pricesAreThousandthsCutToTwoDecimals() {
        // 12345 thousandths is 12.345 yuan, which is cut to 12.34, not rounded to 12.35.
        assertEquals("12.34", BigDecimalUtils.getMyPrice("12345"));
        assertEquals("0.99", BigDecimalUtils.getMyPrice(new BigDecimal(999)));
        assertEquals("0.00", BigDecimalUtils.getMyPrice((String) null));
    }

    @Test
    public void cartTotalsReadTheShownText() {
        // GoodsCartActivity adds and removes a line's price from the total in its TextView
        assertEquals(0, new BigDecimal("13.00").compareTo(BigDecimalUtils.add("¥12.30", "0.70")));
        // compareTo is used because BigDecimal.equals also compares scale.
        assertEquals(0, new BigDecimal("11.60").compareTo(BigDecimalUtils.sub("12.30", "0.70")));
        // An empty shown total counts as zero, so 0 minus -0.70 gives 0.70.
        assertEquals(0, new BigDecimal("0.70").compareTo(BigDecimalUtils.sub("", "-0.70")));
        assertEquals(0, new BigDecimal("7500").compareTo(BigDecimalUtils.multiply("3", "2500")));
    }
}
