package com.nornevo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.meltavik.Webservice;

import java.io.IOException;

import org.json.JSONObject;

/**
 * The cases of the pathology category handed in as "selectedpathology", which refine narrows to
 * one body region of the region table. Pathology resets the static state whenever it shows.
 */
public class Pathologycasestudy extends Casestudy {
	/**
	 * The English name of the refined region, null for all regions.
	 */
	public static String anatomy;
	public static int pagination, currentid, pathology, refineclicked;
	/**
	 * The region of the shown case, which a refine that finds nothing gives back.
	 */
	String shown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		pathology = Integer.parseInt(getIntent().getStringExtra("selectedpathology"));
		super.onCreate(savedInstanceState);
		refine.setVisibility(View.VISIBLE);
		refine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refine(database.get_parents(), 0, "");
			}
		});
	}

	@Override
	protected String request(int step, int anchor) throws IOException {
		String answer = Webservice.pathologysearch(pathology, anatomy, step, anchor, currentlanguage);
		try {
			if (new JSONObject(answer).optString("status").equals("1")) {
				pagination = step;
				currentid = anchor;
				shown = anatomy;
				return answer;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		anatomy = shown;
		return answer;
	}

	@Override
	protected String find(String number) throws IOException {
		return Webservice.pathologynamesearch(number, String.valueOf(pathology), anatomy, currentlanguage);
	}

	/**
	 * Lists one level of regions by their localized names: a region, then its subregions, then
	 * their parts where a subregion has any. Picking a region without a further level reloads the
	 * category's cases in it from the first one; a part is sent after its subregion, as in "Femur
	 * Diaphysis".
	 */
	private void refine(Cursor regions, final int level, final String subregion) {
		final String[] ids = new String[regions.getCount()], names = new String[ids.length],
				english = new String[ids.length];
		for (int i = 0; i < ids.length; i++, regions.moveToNext()) {
			ids[i] = regions.getString(0);
			names[i] = regions.getString(1);
			english[i] = regions.getString(2);
		}
		regions.close();
		new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.refine))
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (level < 2) {
							Cursor below = level == 0 ? database.get_subparents(ids[which]) : database.get_child(ids[which]);
							// A subregion without parts has one row of nulls.
							if (below.getCount() > 0 && below.getString(0) != null) {
								refine(below, level + 1, level == 1 ? english[which] + " " : "");
								return;
							}
							below.close();
						}
						anatomy = subregion + english[which];
						refineclicked = 1;
						load(PAGE, 0, "0");
					}
				}).show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startActivity(new Intent(this, Pathology.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
}
