package com.by.zyzq;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Parcel;

import com.zenvavex.httpclient.model.MatchSelectInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fails when the build's wiring breaks: framework classes in the sandbox, aapt's R and resources apk. */
@RunWith(RobolectricTestRunner.class)
public class BuildWiringTest {

    @Test
    public void beanRoundTripsThroughParcel() {
        MatchSelectInfo info = new MatchSelectInfo();
        info.selectCount = 2;
        info.maxSingleOdd.add(2.5f);
        info.minSingleOdd.add(1.2f);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MatchSelectInfo back = MatchSelectInfo.CREATOR.createFromParcel(parcel);
        assertEquals(2, back.selectCount);
        assertEquals(2.5f, back.maxSingleOdd.get(0), 0f);
        assertEquals(1.2f, back.minSingleOdd.get(0), 0f);
    }

    @Test
    public void appResourcesResolveThroughEveryRClass() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.by.zyzq", context.getPackageName());
        assertEquals(R.string.app_name, com.by.ttjj.R.string.app_name);
        assertEquals(context.getString(R.string.app_name), context.getString(com.zy.fbcenter.R.string.app_name));
        assertEquals("app_name", context.getResources().getResourceEntryName(com.belromex.commons.R.string.app_name));
    }
}
