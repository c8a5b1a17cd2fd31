/*
 * Feeds CheckTheInfo a seven-field comma-separated licence whose fourth and fifth fields are the
 * start and end dates, and checks the result codes.
 */
package com.ht.licence.decrypt.dependence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class OthersUtilTest {
	/**stamped.data 记录的日期为2999-12-31*/
	private String[] check(String begin, String end) {
		return new OthersUtil().CheckTheInfo("a,b,c," + begin + "," + end + ",f,g", "stamped.data");
	}

	@Test
	public void refusesLicencesOutsideTheirDates() {
		// An end date already past gives 02, a range lying before the recorded stamp gives 04, and
		// an unparsable end date gives 09.
		assertEquals("02", check("2000-01-01", "2000-12-31")[0]);
		assertEquals("04", check("2999-01-01", "2999-12-31")[0]);
		assertEquals("09", check("2000-01-01", "unreadable")[0]);
	}

	@Test
	public void refusesAClockSetBackBeforeTheStamp() {
		// An end date ten days from now (86400000 ms per day) keeps the licence unexpired, so only
		// the later stamp can cause this answer.
		String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 10L * 86400000));
		String[] expected = { "04", "系统时间被修改" };
		assertArrayEquals(expected, Arrays.copyOf(check("2000-01-01", end), 2));
	}
}
