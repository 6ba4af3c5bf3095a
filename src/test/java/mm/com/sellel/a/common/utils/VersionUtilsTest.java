package mm.com.sellel.a.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The splash screen asks for an update only when the server's version compares newer (-1 from "1.4"). */
public class VersionUtilsTest {

    @Test
    public void comparesPartsNumericallyAndLongerWinsATie() {
        assertEquals(-1, VersionUtils.compareVersionNames("1.4", "1.10"));
        assertEquals(1, VersionUtils.compareVersionNames("1.4", "1.3.9"));
        assertEquals(0, VersionUtils.compareVersionNames("1.4", "1.4"));
        assertEquals(-1, VersionUtils.compareVersionNames("1.4", "1.4.0"));
    }
}
