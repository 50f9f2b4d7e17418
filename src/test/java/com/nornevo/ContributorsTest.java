/*
 * Tests the People list and Doctor_Detail. With French stored through AppUtils, the list shows
 * four contributors with French descriptions; row 1 is enabled and row 3 is not. A tap passes the
 * doctor to Doctor_Detail, whose photo loads asynchronously. The remaining tests check the
 * placeholder for an empty image, that recreating People while its fetch is held back still leaves
 * four entries in the static Doctor_ListInfo.doctor_list, and the check-internet toast for an
 * unreachable host.
 */
package com.nornevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavik.Webservice;
import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.values.Doctor_ListInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class ContributorsTest extends AppTest {

	@Test
	public void peopleListsTheContributorsInTheStoredLanguageAndOpensOne() {
		new AppUtils(RuntimeEnvironment.getApplication()).setCountryCode("fr");
		People people = start(People.class, new Intent());
		final ListView list = people.findViewById(R.id.image);
		waitFor(() -> list.getChildCount() == 4);
		assertEquals("Dr Paul Mercier", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
		assertEquals("Radiologue pédiatre à Lyon, passionné par les tumeurs osseuses.",
				Doctor_ListInfo.doctor_list.get(1).getDoctor_description());
		assertTrue(list.getChildAt(1).isEnabled());
		assertFalse(list.getChildAt(3).isEnabled());

		list.getChildAt(1).performClick();
		final Doctor_Detail detail = start(Doctor_Detail.class, started());
		assertEquals("Dr Paul Mercier", text(detail, R.id.doctorname));
		assertTrue(shadowOf((WebView) detail.findViewById(R.id.description)).getLastLoadDataWithBaseURL().data
				.contains("tumeurs osseuses"));
		final ImageView photo = detail.findViewById(R.id.doctor);
		waitFor(() -> photo.getDrawable() != null);
	}

	@Test
	public void aContributorWithoutPhotoShowsThePlaceholder() {
		Doctor_Detail detail = start(Doctor_Detail.class, new Intent().putExtra("DoctorName", "Dr Wei Zhang")
				.putExtra("DoctorImage", "").putExtra("DoctorDescription", "Interventional radiologist"));
		assertEquals(R.drawable.drbg, shadowOf(((ImageView) detail.findViewById(R.id.doctor)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void peopleRecreatedWhileItsFetchRunsListsEachContributorOnce() {
		List<Runnable> fetches = new ArrayList<Runnable>();
		// The AsyncTask executor now collects fetches instead of running them. Both the first
		// activity and the recreated one queue their work before any of it runs. Running them
		// afterwards shows the shared static list ends with four entries rather than duplicates.
		ShadowPausedAsyncTask.overrideExecutor(fetches::add);
		Robolectric.buildActivity(People.class, new Intent()).setup().recreate();
		for (Runnable fetch : fetches) {
			fetch.run();
		}
		idle();
		assertEquals(4, Doctor_ListInfo.doctor_list.size());
	}

	@Test
	public void peopleSaysCheckInternetWhenTheServerCannotBeReached() {
		// A host under the reserved .invalid domain cannot resolve, so the request fails and
		// People shows the check_internet toast.
		Webservice.postURL = "http://casebank.invalid/api/index.php?";
		start(People.class, new Intent());
		waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.check_internet).equals(ShadowToast.getTextOfLatestToast()));
	}
}
