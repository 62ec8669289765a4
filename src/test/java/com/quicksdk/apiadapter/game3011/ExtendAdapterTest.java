/*
 * Checks the verified info that type 105 hands to the host: the age comes from the real-name ID
 * card and is passed on through Extend and through callbacks.
 */
package com.quicksdk.apiadapter.game3011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quicksdk.BaseCallBack;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.data.AuthResult;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ExtendAdapterTest extends HostTest {

	/** An ID number whose birth date lies that many years and days back. */
	private static String idCard(int years, int days) {
		// Builds six digits, the birth date as yyyyMMdd, then four digits. For example, years 20
		// and days 0 give today's date 20 years back.
		return "110101" + LocalDate.now().minusYears(years).minusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE) + "1234";
	}

	@Test
	public void realNameResultReachesVerifiedInfo() {
		login();
		XTSDKApi.with().realNameAuth(new AuthResult(1, "u1", "Ann", "t1", idCard(16, 0), "Ann"));
		ExtendAdapter.getInstance().callFunction(activity, 105);
		// The 16-year-old ID card overrides the server's extra '25', so the age bucket becomes 0.
		assertEquals("0", UserAdapter.getInstance().getUserInfo(activity).getAge());
		assertTrue(ShadowLog.getLogsForTag("Extend").get(0).msg.startsWith("callPlugin 10086 [UserInfo{uid=u1,"));
	}

	@Test
	public void onlyType105ReportsUidAgeAndRealName() {
		login();
		final List<Object> got = new ArrayList<Object>();
		BaseCallBack callBack = args -> got.addAll(Arrays.asList(args));
		ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 104, callBack);
		ExtendAdapter.getInstance().callFunction(activity, 104);
		assertEquals(0, ShadowLog.getLogsForTag("Extend").size());
		ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 105, callBack);
		// The uid is the channel's u1 rather than the server's s1, and age 25 comes from the
		// server's extra.
		assertEquals("[{\"uid\":\"u1\",\"age\":25,\"realName\":true,\"resumeGame\":true,\"other\":\"\"}]", got.toString());
	}

	@Test
	public void ageFromIdCardCountsWholeYears() {
		assertEquals(20, ExtendAdapter.getInstance().getAgeFromIdCard(idCard(20, 0)));
		// days -1 puts the birthday tomorrow, so the person is one day short of 20 and has 19
		// whole years.
		assertEquals(19, ExtendAdapter.getInstance().getAgeFromIdCard(idCard(20, -1)));
	}
}
