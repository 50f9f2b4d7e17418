/*
 * Shows a skeleton picture and turns a tap on it into a region-specific popup. A touch release
 * reads the pixel colour at the same coordinates from the hotspot image (R.id.image_areas). It
 * compares that colour, with tolerance 25, against six reference colours tried in a fixed order.
 * For the first colour that matches, the code picks a popup height and width from the device-size
 * flags. It then rebuilds the static header/child lists, both the localized set and the
 * literal-English `_new` set, and launches Skeletondialog with the tap coordinates and the chosen
 * size. The static lists are written before startActivity, so anything reading them after the
 * launch sees the tapped region.
 */
package com.nornevo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.nornevo.LocalizationHelper.BaseActivity;
import com.nornevo.values.ColorTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that is also the touch listener of its own skeleton ImageView. All tap handling goes
 * through onTouch, which samples colours via getHotspotColor and fills the lists through one of
 * the private callX builders.
 */
public class MultipleClickActivity extends BaseActivity  implements View.OnTouchListener {
	
	/**
	 * Visible skeleton image, looked up once in onCreate and given this activity as its touch
	 * listener.
	 */
	private ImageView iv;
	/**
	 * Localized header texts for the last region tapped. Each onTouch match replaces this list
	 * with a new one, so a reference taken earlier keeps the old region's data.
	 */
	public static List<String> listDataHeader;
	/**
	 * Localized child entries keyed by header text, so lookups go by the displayed string and not
	 * by position. An empty list means the header has no sub-entries.
	 */
	public static HashMap<String, List<String>> listDataChild;
	/**
	 * Literal-English header texts for the last region tapped, written by whichever callX method
	 * the matching branch runs.
	 */
	public static List<String> listDataHeader_new;
	/**
	 * Literal-English counterpart of listDataChild, keyed by the strings in listDataHeader_new.
	 */
	public static HashMap<String, List<String>> listDataChild_new;
	int finalHeight=0;
	int finalWidth=0;
	/**
	 * Popup size last chosen by a colour branch. These are fields, so the values persist between
	 * taps; each matching branch overwrites both before putting them into the launch bundle.
	 */
	int width,height;
	/**
	 * Read from resource booleans in onCreate, so each flag follows whichever resource
	 * configuration the system selects for the device. bigtabletSize is only consulted when
	 * tabletSize is true.
	 */
	boolean  tabletSize;
	boolean  bigtabletSize;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base activity's setup runs first, before the window feature and layout are applied
		// here.
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, otherwise Android throws when
		// content has already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.skeleton);

		iv = (ImageView) findViewById(R.id.image);
		// These flags decide the three size tiers used by every colour branch in onTouch: big
		// tablet, tablet, or phone.
		tabletSize = getResources().getBoolean(R.bool.isTablet);
		bigtabletSize = getResources().getBoolean(R.bool.isbigTablet);
		// Bind listener to ImageView that does bitmask work
		if (iv != null) {
			// Without this binding no touch ever reaches onTouch, and the hotspot lookup never
			// runs.
			iv.setOnTouchListener(this);
		}
	}
	/**
	 * Back closes this screen and brings up Searchcases. FLAG_ACTIVITY_CLEAR_TOP means that if
	 * Searchcases is already in the task, the activities above it are removed and that instance is
	 * reused instead of stacking a new one.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		Intent intent = new Intent(MultipleClickActivity.this,
				Searchcases.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Returns true for DOWN and UP so the view keeps receiving the gesture, and false for every
	 * other action. All region logic runs on ACTION_UP. nextImage starts at -1, meaning "leave the
	 * picture alone"; it is only applied at the end when it is positive.
	 */
	public boolean onTouch(View v, MotionEvent ev) {

		// getAction() is compared directly to DOWN and UP below, so it is the raw action value
		// with no masking of pointer bits.
		final int action = ev.getAction();
		// Coordinates are truncated to whole pixels here and again with the same cast for the
		// bundle. Example: a touch at 123.8 becomes 123.
		final int evX = (int) ev.getX();
		final int evY = (int) ev.getY();
		int nextImage = -1;
		// v is the ImageView itself, and a view's findViewById returns the view when its own id
		// matches. If the listener were attached to another view lacking this id, onTouch would
		// return false.
		ImageView imageView = (ImageView) v.findViewById(R.id.image);

		if (imageView == null) {
			return false;
		}

		// Handle touch events here...
		boolean retval = false;
		// The tag holds the drawable id last set by this method. An untagged view counts as
		// showing the skeleton drawable.
		Integer tagNum = (Integer) imageView.getTag();
		int currentResource = (tagNum == null) ? R.drawable.skeleton : tagNum;
		switch (action) {

		// Consuming ACTION_DOWN is what lets the later ACTION_UP arrive at this listener.
		// Returning false here would end the gesture.
		case MotionEvent.ACTION_DOWN:
			// ---finger touches the screen---
			if (currentResource == R.drawable.skeleton) {
				// On the first touch the view has no tag yet, so this sets nextImage to skeleton;
				// the block at the end then re-applies it and stores it as the tag.
				nextImage = R.drawable.skeleton;
			}
			retval = true;
			break;

		case MotionEvent.ACTION_UP:
			// ---finger leaves the screen---
		{
			// Reads the colour from the hotspot image at the same x/y as the visible image. The
			// two images only line up if they share size and placement. getHotspotColor returns 0
			// whenever the hotspot image or pixel can't be read.
			final int touchColor = getHotspotColor(R.id.image_areas, evX, evY);
			ColorTool ct = new ColorTool();
			// Maximum distance closeMatch accepts between a reference colour and the sampled
			// pixel. The colour checks below are tried in order, and the first accepted colour
			// wins if tolerance windows ever overlap.
			int tolerance = 25;
			
			// Every UP resets the target picture to the skeleton, whether or not a colour matched.
			nextImage = R.drawable.skeleton;

			if (ct.closeMatch(Color.GREEN, touchColor, tolerance)) {
				System.out.println("insidegreen>>>>>>>>>>>>>>>>>>>>>>");
				// Size tiers for this branch: big tablet 600 by 350, tablet 550 by 300, phone 500
				// by 700 (height by width). Example: tabletSize true and bigtabletSize false gives
				// height 550 and width 300.
				if(tabletSize){
					if(bigtabletSize){
						height=600;
						width=350;
					}
					else {
						height=550;
						width=300;
					}
					
					
				 }
				 else{
					 height=500;
					 width=700;
				 }
				// Fills the literal-English lists first, then the localized lists are rebuilt
				// below; both sets are ready before startActivity.
				callgreen();
				Bundle bundle = new Bundle();
				// Bundle keys must match what the launched dialog reads; the key spellings
				// "Xcordinate" and "ycordinate" are used exactly as written.
				bundle.putInt("Xcordinate", (int) ev.getX());
				bundle.putInt("ycordinate", (int) ev.getY());
				bundle.putInt("height", height);
				bundle.putInt("width", width);
				// Fresh collections are assigned to the static fields, then cleared. The clear has
				// no effect on new empty collections.
				listDataHeader = new ArrayList<String>();
				listDataChild = new HashMap<String, List<String>>();
				
				listDataHeader.clear();
				listDataChild.clear();

				// Adding header data
				listDataHeader.add(getResources().getString(R.string.txt_scapula));
				listDataHeader.add(getResources().getString(R.string.txt_shoulder_joint));
				listDataHeader.add(getResources().getString(R.string.txt_soft_tissues_shoulder_girdle));
				listDataHeader.add(getResources().getString(R.string.txt_humerus));
				listDataHeader.add(getResources().getString(R.string.txt_soft_tissues_upper_arm));
				listDataHeader.add(getResources().getString(R.string.txt_elbowjoint));
				listDataHeader.add(getResources().getString(R.string.txt_radius));
				listDataHeader.add(getResources().getString(R.string.txt_ulna));
				listDataHeader.add(getResources().getString(R.string.txt_soft_tissues_forearm));
				listDataHeader.add(getResources().getString(R.string.txt_wrist));
				listDataHeader.add(getResources().getString(R.string.txt_hand));

				// Adding child data
				List<String> scapula = new ArrayList<String>();
				
				List<String> shoulderjoint = new ArrayList<String>();
				
				List<String> shouldrgirdle = new ArrayList<String>();
				
				List<String> humerus = new ArrayList<String>();
				humerus.add(getResources().getString(R.string.txt_proximal_epiphysis_subarticular));
				humerus.add(getResources().getString(R.string.txt_proximal_metaphysis));
				humerus.add(getResources().getString(R.string.txt_diaphysis));
				humerus.add(getResources().getString(R.string.txt_distal_metaphysis));
				humerus.add(getResources().getString(R.string.txt_distal_epiphysis_subarticular));
				humerus.add(getResources().getString(R.string.txt_generalised));
				humerus.add(getResources().getString(R.string.txt_multiple_polystotic));
				List<String> softtissue = new ArrayList<String>();
				
				List<String> elbow = new ArrayList<String>();
				
				List<String> radius = new ArrayList<String>();
				radius.add(getResources().getString(R.string.txt_proximal_epiphysis_subarticular));
				radius.add(getResources().getString(R.string.txt_proximal_metaphysis));
				radius.add(getResources().getString(R.string.txt_diaphysis));
				radius.add(getResources().getString(R.string.txt_distal_metaphysis));			
				radius.add(getResources().getString(R.string.txt_distal_epiphysis_subarticular));
				radius.add(getResources().getString(R.string.txt_generalised));
				radius.add(getResources().getString(R.string.txt_multiple_polystotic));
				List<String> ulna = new ArrayList<String>();
				ulna.add(getResources().getString(R.string.txt_proximal_epiphysis_subarticular));
				ulna.add(getResources().getString(R.string.txt_proximal_metaphysis));
				ulna.add(getResources().getString(R.string.txt_diaphysis));
				ulna.add(getResources().getString(R.string.txt_distal_metaphysis));			
				ulna.add(getResources().getString(R.string.txt_distal_epiphysis_subarticular));
				ulna.add(getResources().getString(R.string.txt_generalised));
				ulna.add(getResources().getString(R.string.txt_multiple_polystotic));
				List<String> forearm = new ArrayList<String>();
				
				List<String> wrist = new ArrayList<String>();
				wrist.add(getResources().getString(R.string.txt_carpal_bones));
				wrist.add(getResources().getString(R.string.txt_wrist_joint));
				wrist.add(getResources().getString(R.string.txt_generalised));
				wrist.add(getResources().getString(R.string.txt_multiple_polystotic));
				wrist.add(getResources().getString(R.string.txt_softtissues_wirst));
				List<String> hand = new ArrayList<String>();
				hand.add(getResources().getString(R.string.metacarpals_phalanges));
				hand.add(getResources().getString(R.string.txt_small_joints));
				hand.add(getResources().getString(R.string.txt_generalised));
				hand.add(getResources().getString(R.string.txt_multiple_polystotic));
				hand.add(getResources().getString(R.string.txt_softtissues_hand));
				
				// Each header string becomes a map key. If two resource strings ever resolved to
				// identical text, the later put would replace the earlier entry while the header
				// list would still show both.
				listDataChild.put(listDataHeader.get(0), scapula); // Header, Child data
				listDataChild.put(listDataHeader.get(1), shoulderjoint);
				listDataChild.put(listDataHeader.get(2), shouldrgirdle);
				listDataChild.put(listDataHeader.get(3), humerus);
				listDataChild.put(listDataHeader.get(4), softtissue);
				listDataChild.put(listDataHeader.get(5), elbow);
				listDataChild.put(listDataHeader.get(6), radius);
				listDataChild.put(listDataHeader.get(7), ulna);
				listDataChild.put(listDataHeader.get(8), forearm);
				listDataChild.put(listDataHeader.get(9), wrist);
				listDataChild.put(listDataHeader.get(10), hand);

				// The extras carry only coordinates and size; the list data travels through the
				// static fields set just above.
				Intent intent = new Intent(this, Skeletondialog.class);
				intent.putExtras(bundle);
				startActivity(intent);

			} else if (ct.closeMatch(Color.BLUE, touchColor, tolerance)) {

				System.out.println("inblue>>>>>>>>>>>>");
				// Size tiers for this branch: big tablet 500 by 350, tablet 440 by 300, phone 560
				// by 700.
				if(tabletSize){
					if(bigtabletSize){
						height=500;
						width=350;
					}
					else{
						height=440;
						width=300;
					}
					
				 }
				 else{
					 height=560;
					 width=700;
				 }
				 callblue();
				 Bundle bundle = new Bundle();
			bundle.putInt("Xcordinate", (int) ev.getX());
			bundle.putInt("ycordinate", (int) ev.getY());
			bundle.putInt("height", height);
			bundle.putInt("width", width);
					
			// Same replacement pattern as the first branch. This one has nine headers, and only
			// abdomen has children.
			listDataHeader = new ArrayList<String>();
			listDataChild = new HashMap<String, List<String>>();
				
			listDataHeader.clear();
			listDataChild.clear();

			// Adding header data
			listDataHeader.add(getResources().getString(R.string.txt_clavicle));
			listDataHeader.add(getResources().getString(R.string.txt_sternum));
			listDataHeader.add(getResources().getString(R.string.txt_ribs));
			listDataHeader.add(getResources().getString(R.string.txt_acromioclavicularjoint));
			listDataHeader.add(getResources().getString(R.string.txt_sternoclavicularjoint));
			listDataHeader.add(getResources().getString(R.string.txt_soft_tissue_chest_wall));
			listDataHeader.add(getResources().getString(R.string.txt_pulmonary));
			listDataHeader.add(getResources().getString(R.string.txt_mediastinum));
			listDataHeader.add(getResources().getString(R.string.txt_abdomen));

		
			List<String> clavicle = new ArrayList<String>();
			
			List<String> sternum = new ArrayList<String>();
			
			List<String> ribs = new ArrayList<String>();
				
			List<String> acro = new ArrayList<String>();
			
			List<String> sterno = new ArrayList<String>();
				
			List<String> softtissue = new ArrayList<String>();
			
			List<String> pulmonary = new ArrayList<String>();
							
			List<String> mediastinum = new ArrayList<String>();
			
			List<String> abdomen = new ArrayList<String>();
						
			abdomen.add(getResources().getString(R.string.txt_abdominal_wall));
			abdomen.add(getResources().getString(R.string.txt_retroperitoneum));
			abdomen.add(getResources().getString(R.string.txt_intraperitoneal));
			
			// Indices 0 to 8 follow the nine header adds above; adding or removing a header
			// requires matching changes here.
			listDataChild.put(listDataHeader.get(0), clavicle); 
			listDataChild.put(listDataHeader.get(1), sternum);
			listDataChild.put(listDataHeader.get(2), ribs);
			listDataChild.put(listDataHeader.get(3), acro);
			listDataChild.put(listDataHeader.get(4), sterno);
			listDataChild.put(listDataHeader.get(5), softtissue);
			listDataChild.put(listDataHeader.get(6), pulmonary);
			listDataChild.put(listDataHeader.get(7), mediastinum);
			listDataChild.put(listDataHeader.get(8), abdomen);
				

			Intent intent = new Intent(this, Skeletondialog.class);
				intent.putExtras(bundle);
			startActivity(intent);

			} else if (ct.closeMatch(Color.parseColor("#E4041E"), touchColor, tolerance)) {
				System.out.println("insideunknown_____________________________");
				if(tabletSize){
					if(bigtabletSize){
						height=165;
						width=350;
					}
					else{
						height=115;
						width=300;
					}
					 
				 }
				 else{
					 height=300;
					 width=700;
				 }
				 callred();
				Bundle bundle = new Bundle();
				bundle.putInt("Xcordinate", (int) ev.getX());
				bundle.putInt("ycordinate", (int) ev.getY());
				bundle.putInt("height", height);
				bundle.putInt("width", width);
				
				// Two headers with empty child lists; the literal-English counterpart is filled by
				// callred.
				listDataHeader = new ArrayList<String>();
				listDataChild = new HashMap<String, List<String>>();
				
				listDataHeader.clear();
				listDataChild.clear();

				// Adding header data
				listDataHeader.add(getResources().getString(R.string.txt_skull));
				listDataHeader.add(getResources().getString(R.string.txt_mandible));

				// Adding child data
				List<String> Skull = new ArrayList<String>();
				
				List<String> Mandible = new ArrayList<String>();
						
				// Both children are empty lists rather than absent keys, so a lookup by either
				// header returns an empty list instead of null.
				listDataChild.put(listDataHeader.get(0), Skull); // Header, Child data
				listDataChild.put(listDataHeader.get(1), Mandible);
				

					Intent intent = new Intent(this, Skeletondialog.class);
					intent.putExtras(bundle);
				startActivity(intent);

			} else if (ct.closeMatch(Color.MAGENTA, touchColor, tolerance)) {
				System.out.println("inside______________magenta");
				
				// Size tiers for this branch: big tablet 370 by 350, tablet 310 by 300, phone 350
				// by 700.
				if(tabletSize){
					if(bigtabletSize){
						height=370;
						width=350;
						
					}
					else{
						height=310;
						width=300;
					}
					 
				 }
				 else{
					 height=350;
					 width=700;
				 }
				 callmagenta();
				Bundle bundle = new Bundle();
				bundle.putInt("Xcordinate", (int) ev.getX());
				bundle.putInt("ycordinate", (int) ev.getY());
				bundle.putInt("height", height);
				bundle.putInt("width", width);
				
				
				// Five spine-area headers. The first three share the same five child entries,
				// built as separate lists.
				listDataHeader = new ArrayList<String>();
				listDataChild = new HashMap<String, List<String>>();
				
				listDataHeader.clear();
				listDataChild.clear();

				// Adding header data
				listDataHeader.add(getResources().getString(R.string.txt_cervical));
				listDataHeader.add(getResources().getString(R.string.txt_thoracic));
				listDataHeader.add(getResources().getString(R.string.txt_lumbar));
				listDataHeader.add(getResources().getString(R.string.txt_soft_tiissue_retroperitoneum));
				listDataHeader.add(getResources().getString(R.string.txt_sacrum));

				// Adding child data
				List<String> cervical = new ArrayList<String>();
				
				cervical.add(getResources().getString(R.string.txt_body_pedicle_transverse_process));
				cervical.add(getResources().getString(R.string.txt_arch));
				cervical.add(getResources().getString(R.string.txt_multiple_generalised));
				cervical.add(getResources().getString(R.string.txt_disc));
				cervical.add(getResources().getString(R.string.txt_paravertebral));
				List<String> thoracic = new ArrayList<String>();
				
				thoracic.add(getResources().getString(R.string.txt_body_pedicle_transverse_process));
				thoracic.add(getResources().getString(R.string.txt_arch));
				thoracic.add(getResources().getString(R.string.txt_multiple_generalised));
				thoracic.add(getResources().getString(R.string.txt_disc));
				thoracic.add(getResources().getString(R.string.txt_paravertebral));
				List<String> lumbar = new ArrayList<String>();
					
				lumbar.add(getResources().getString(R.string.txt_body_pedicle_transverse_process));
				lumbar.add(getResources().getString(R.string.txt_arch));
				lumbar.add(getResources().getString(R.string.txt_multiple_generalised));
				lumbar.add(getResources().getString(R.string.txt_disc));
				lumbar.add(getResources().getString(R.string.txt_paravertebral));
				List<String> softtissue = new ArrayList<String>();
			
				List<String> sacrum = new ArrayList<String>();
								
				// Index 3 and index 4 map to empty lists, so those headers have no sub-entries.
				listDataChild.put(listDataHeader.get(0), cervical); // Header, Child data
				listDataChild.put(listDataHeader.get(1), thoracic);
				listDataChild.put(listDataHeader.get(2), lumbar);
				listDataChild.put(listDataHeader.get(3), softtissue);
				listDataChild.put(listDataHeader.get(4), sacrum);

				Intent intent = new Intent(this, Skeletondialog.class);
				intent.putExtras(bundle);
			startActivity(intent);

			} else if (ct.closeMatch(Color.CYAN, touchColor, tolerance)) {
				System.out.println("insidecyan>>>>>>>>>>>>>>>>>");
				// Size tiers for this branch: big tablet 385 by 350, tablet 335 by 300, phone 450
				// by 700.
				if(tabletSize){
					if(bigtabletSize){
						height=385;
						width=350;
						
					}
					else{
						height=335;
						width=300;
					}
					
				 }
				 else{
					 height=450;
					 width=700;
				 }

				callcyan();
				Bundle bundle = new Bundle();
				bundle.putInt("Xcordinate", (int) ev.getX());
				bundle.putInt("ycordinate", (int) ev.getY());
				bundle.putInt("height", height);
				bundle.putInt("width", width);
								
				// Seven headers, all with empty child lists. The multiple and generalised texts
				// appear here as headers rather than as children.
				listDataHeader = new ArrayList<String>();
				listDataChild = new HashMap<String, List<String>>();
				
				listDataHeader.clear();
				listDataChild.clear();

				// Adding header data
				listDataHeader.add(getResources().getString(R.string.txt_llium));
				listDataHeader.add(getResources().getString(R.string.txt_ischium));
				listDataHeader.add(getResources().getString(R.string.txt_pubis));
				listDataHeader.add(getResources().getString(R.string.txt_acetabulum));
				listDataHeader.add(getResources().getString(R.string.txt_multiple_polystotic));
				listDataHeader.add(getResources().getString(R.string.txt_generalised));
				listDataHeader.add(getResources().getString(R.string.txt_soft_tissue_pelvis));

				// Adding child data
				List<String> ilium = new ArrayList<String>();
				
				List<String> ischium = new ArrayList<String>();
				
				List<String> pubis = new ArrayList<String>();
					
				List<String> acetabulum = new ArrayList<String>();
			
				List<String> multiple = new ArrayList<String>();
				
				List<String> general = new ArrayList<String>();
				
				List<String> Softtissuepel = new ArrayList<String>();

							
				// The keys must stay distinct texts; if any two of the seven headers read the
				// same, the map would hold only six entries.
				listDataChild.put(listDataHeader.get(0), ilium); // Header, Child data
				listDataChild.put(listDataHeader.get(1), ischium);
				listDataChild.put(listDataHeader.get(2), pubis);
				listDataChild.put(listDataHeader.get(3), acetabulum);
				listDataChild.put(listDataHeader.get(4), multiple);
				listDataChild.put(listDataHeader.get(5), general);
				listDataChild.put(listDataHeader.get(6), Softtissuepel);
				
				
				Intent intent = new Intent(this, Skeletondialog.class);
				intent.putExtras(bundle);
				startActivity(intent);
				

			} else if (ct.closeMatch(Color.parseColor("#FF6600"), touchColor,
					tolerance)) {
				System.out.println("insidegreen");
				
				 if(tabletSize){
					if(bigtabletSize){
						height=585;
						width=350;
					}
					else{
						height=535;
						width=300;
					}
					 
				 }
				 else{
					 height=500;
					 width=700;
				 }
				 callorange();
				Bundle bundle = new Bundle();
				bundle.putInt("Xcordinate", (int) ev.getX());
				bundle.putInt("ycordinate", (int) ev.getY());
				bundle.putInt("height", height);
				bundle.putInt("width", width);
				
				 // Eleven lower-limb headers. Femur, tibia and fibula share the same seven-entry
				 // child layout, and foot has nine entries.
				 listDataHeader = new ArrayList<String>();
				listDataChild = new HashMap<String, List<String>>();
				
				listDataHeader.clear();
				listDataChild.clear();

				// Adding header data
				listDataHeader.add(getResources().getString(R.string.txt_hip_joint));
				listDataHeader.add(getResources().getString(R.string.txt_femur));
				listDataHeader.add(getResources().getString(R.string.txt_soft_tissues_thigh));
				listDataHeader.add(getResources().getString(R.string.txt_patella));
				listDataHeader.add(getResources().getString(R.string.txt_knee_joint));
				listDataHeader.add(getResources().getString(R.string.txt_proximal_tibio_fibular_joint));
				listDataHeader.add(getResources().getString(R.string.txt_tibia));
				listDataHeader.add(getResources().getString(R.string.txt_fibula));
				listDataHeader.add(getResources().getString(R.string.txt_Soft_tissues_calf));
				listDataHeader.add(getResources().getString(R.string.txt_ankle_joint));
				listDataHeader.add(getResources().getString(R.string.txt_foot));

				// Adding child data
				List<String> hip = new ArrayList<String>();
				
				List<String> femur = new ArrayList<String>();
				femur.add(getResources().getString(R.string.txt_proximal_epiphysis_subarticular));
				femur.add(getResources().getString(R.string.txt_proximal_metaphysis));
				femur.add(getResources().getString(R.string.txt_diaphysis));
				// Uses the txt_distalmetaphysis resource, a different id from the
				// txt_distal_metaphysis used in the upper-limb branch; the two may resolve to
				// different text.
				femur.add(getResources().getString(R.string.txt_distalmetaphysis));			
				femur.add(getResources().getString(R.string.txt_distal_epiphysis_subarticular));
				femur.add(getResources().getString(R.string.txt_generalised));
				femur.add(getResources().getString(R.string.txt_multiple_polystotic));
				
				List<String> Softtissues = new ArrayList<String>();				
				
				List<String> patella = new ArrayList<String>();				
		
				List<String> knee = new ArrayList<String>();
				
				List<String> proximal = new ArrayList<String>();
				
				List<String> tibia = new ArrayList<String>();
				tibia.add(getResources().getString(R.string.txt_proximal_epiphysis_subarticular));
				tibia.add(getResources().getString(R.string.txt_proximal_metaphysis));
				tibia.add(getResources().getString(R.string.txt_diaphysis));
				tibia.add(getResources().getString(R.string.txt_distalmetaphysis));			
				tibia.add(getResources().getString(R.string.txt_distal_epiphysis_subarticular));
				tibia.add(getResources().getString(R.string.txt_generalised));
				tibia.add(getResources().getString(R.string.txt_multiple_polystotic));
				
				
				List<String> fibula = new ArrayList<String>();
				fibula.add(getResources().getString(R.string.txt_proximal_epiphysis_subarticular));
				fibula.add(getResources().getString(R.string.txt_proximal_metaphysis));
				fibula.add(getResources().getString(R.string.txt_diaphysis));
				fibula.add(getResources().getString(R.string.txt_distalmetaphysis));			
				fibula.add(getResources().getString(R.string.txt_distal_epiphysis_subarticular));
				fibula.add(getResources().getString(R.string.txt_generalised));
				fibula.add(getResources().getString(R.string.txt_multiple_polystotic));
				
				List<String> calf = new ArrayList<String>();				
				
				List<String> Ankle = new ArrayList<String>();
				
				List<String> Foot = new ArrayList<String>();			
				
				Foot.add(getResources().getString(R.string.txt_talus));
				Foot.add(getResources().getString(R.string.txt_calcaneus));
				Foot.add(getResources().getString(R.string.txt_cuboid));			
				Foot.add(getResources().getString(R.string.txt_cuneiforms));
				Foot.add(getResources().getString(R.string.txt_metatarsal));
				Foot.add(getResources().getString(R.string.txt_phalanges));
				Foot.add(getResources().getString(R.string.txt_generalised));
				Foot.add(getResources().getString(R.string.txt_multiple_polystotic));
				Foot.add(getResources().getString(R.string.txt_soft_tissues_foot));
				
			
	
				// Indices 0 to 10 follow the header order above (0 is hip joint, 10 is foot).
				listDataChild.put(listDataHeader.get(0), hip); // Header, Child data
				listDataChild.put(listDataHeader.get(1), femur);
				listDataChild.put(listDataHeader.get(2), Softtissues);
				listDataChild.put(listDataHeader.get(3), patella);
				listDataChild.put(listDataHeader.get(4), knee);
				listDataChild.put(listDataHeader.get(5), proximal);
				listDataChild.put(listDataHeader.get(6), tibia);
				listDataChild.put(listDataHeader.get(7), fibula);
				listDataChild.put(listDataHeader.get(8), calf);
				listDataChild.put(listDataHeader.get(9), Ankle);
				listDataChild.put(listDataHeader.get(10), Foot);

				Intent intent = new Intent(this, Skeletondialog.class);
					intent.putExtras(bundle);
				startActivity(intent);

			}

			// nextImage was set to skeleton for every UP, so this only re-assigns the same value
			// when the view already shows the skeleton.
			if (currentResource == nextImage) {
				nextImage = R.drawable.skeleton;
			}
			retval = true;
		}
			break;
		default:
			break;
		}

		// According to action and touch location, update picture accordingly
		if (retval == true && nextImage > 0) {
			imageView.setImageResource(nextImage);
			imageView.setTag(nextImage);
		}

		return retval;
	}
	
	
	/**
	 * Literal-English version of the lower-limb data, in the same order as the localized branch
	 * above, so index i of listDataHeader and of listDataHeader_new refer to the same region.
	 */
	private void callorange() {
		 listDataHeader_new = new ArrayList<String>();
			listDataChild_new = new HashMap<String, List<String>>();
			
			listDataHeader_new.clear();
			listDataChild_new.clear();
			
			// Insertion order gives indices 0 to 10 for the put calls at the end of this method.
			listDataHeader_new.add("Hip joint");
			listDataHeader_new.add("Femur");
			listDataHeader_new.add("Soft tissues thigh");
			listDataHeader_new.add("Patella");
			listDataHeader_new.add("knee joint");
			listDataHeader_new.add("Proximal tibio-fibular joint");
			listDataHeader_new.add("Tibia");
			listDataHeader_new.add("Fibula");
			listDataHeader_new.add("Soft tissues calf");
			listDataHeader_new.add("Ankle joint");
			listDataHeader_new.add("Foot");
			
			// Adding child data
			List<String> hip = new ArrayList<String>();
			
			List<String> femur = new ArrayList<String>();
			femur.add("Proximal epiphysis/subarticular");
			femur.add("Proximal metaphysis");
			femur.add("Diaphysis");
			femur.add("Distal metaphysis");
			femur.add("Distal epiphysis/subarticular");
			femur.add("Generalised");
			femur.add("Multiple/polystotic");
			
			List<String> Softtissues = new ArrayList<String>();				
			
			List<String> patella = new ArrayList<String>();				
	
			List<String> knee = new ArrayList<String>();
			
			List<String> proximal = new ArrayList<String>();
			
			List<String> tibia = new ArrayList<String>();
			tibia.add("Proximal epiphysis/subarticular");
			tibia.add("Proximal metaphysis");
			tibia.add("Diaphysis");
			tibia.add("Distal metaphysis");			
			tibia.add("Distal epiphysis/subarticular");
			tibia.add("Generalised");
			tibia.add("Multiple/polystotic");
			
			
			List<String> fibula = new ArrayList<String>();
			fibula.add("Proximal epiphysis/subarticular");
			fibula.add("Proximal metaphysis");
			fibula.add("Diaphysis");
			fibula.add("Distal metaphysis");			
			fibula.add("Distal epiphysis/subarticular");
			fibula.add("Generalised");
			fibula.add("Multiple/polystotic");
			
			List<String> calf = new ArrayList<String>();				
			
			List<String> Ankle = new ArrayList<String>();
			
			List<String> Foot = new ArrayList<String>();			
			
			Foot.add("Talus");
			Foot.add("Calcaneus");
			Foot.add("Cuboid");			
			Foot.add("Cuneiform");
			Foot.add("Metatarsal");
			Foot.add("Phalange");
			Foot.add("Generalised");
			Foot.add("Multiple/polystotic");
			Foot.add("Soft tissue foot");
			
		

			// Keys here are the English literals, so lookups into listDataChild_new must use these
			// exact strings, including their capitalisation ("knee joint" is lowercase).
			listDataChild_new.put(listDataHeader_new.get(0), hip); // Header, Child data
			listDataChild_new.put(listDataHeader_new.get(1), femur);
			listDataChild_new.put(listDataHeader_new.get(2), Softtissues);
			listDataChild_new.put(listDataHeader_new.get(3), patella);
			listDataChild_new.put(listDataHeader_new.get(4), knee);
			listDataChild_new.put(listDataHeader_new.get(5), proximal);
			listDataChild_new.put(listDataHeader_new.get(6), tibia);
			listDataChild_new.put(listDataHeader_new.get(7), fibula);
			listDataChild_new.put(listDataHeader_new.get(8), calf);
			listDataChild_new.put(listDataHeader_new.get(9), Ankle);
			listDataChild_new.put(listDataHeader_new.get(10), Foot);
	
	}
	/**
	 * English pelvis data: seven headers, each mapped to an empty child list, matching the
	 * localized cyan branch.
	 */
	private void callcyan() {
		 listDataHeader_new = new ArrayList<String>();
			listDataChild_new = new HashMap<String, List<String>>();
			
			listDataHeader_new.clear();
			listDataChild_new.clear();
			
			// Adding header data
			listDataHeader_new.add("Ilium");
			listDataHeader_new.add("Ischium");
			listDataHeader_new.add("Pubis");
			listDataHeader_new.add("Acetabulum");
			listDataHeader_new.add("Multiple/polystotic");
			listDataHeader_new.add("Generalised");
			listDataHeader_new.add("Soft tissue pelvis");

			// Adding child data
			List<String> ilium = new ArrayList<String>();
				
			List<String> ischium = new ArrayList<String>();
				
			List<String> pubis = new ArrayList<String>();
					
			List<String> acetabulum = new ArrayList<String>();
					
			List<String> multiple = new ArrayList<String>();
					
			List<String> general = new ArrayList<String>();
					
			List<String> Softtissuepel = new ArrayList<String>();

			// Every child list is empty, so only the header list carries visible content for this
			// region.
			listDataChild_new.put(listDataHeader_new.get(0), ilium); // Header, Child data
			listDataChild_new.put(listDataHeader_new.get(1), ischium);
			listDataChild_new.put(listDataHeader_new.get(2), pubis);
			listDataChild_new.put(listDataHeader_new.get(3), acetabulum);
			listDataChild_new.put(listDataHeader_new.get(4), multiple);
			listDataChild_new.put(listDataHeader_new.get(5), general);
			listDataChild_new.put(listDataHeader_new.get(6), Softtissuepel);
				
	}
	/**
	 * English spine data: five headers. Cervical, thoracic and lumbar each get their own list of
	 * the same five entries, so changing one list does not affect the others.
	 */
	private void callmagenta() {
		 listDataHeader_new = new ArrayList<String>();
			listDataChild_new = new HashMap<String, List<String>>();
			
			listDataHeader_new.clear();
			listDataChild_new.clear();

			// Adding header data
			listDataHeader_new.add("Cervical");
			listDataHeader_new.add("Thoracic");
			listDataHeader_new.add("Lumbar");
			// The header text is stored exactly as written and also serves as the map key below,
			// so any reader must use this same spelling.
			listDataHeader_new.add("Soft tiissue retroperitoneum");
			listDataHeader_new.add("Sacrum");

			// Adding child data
			List<String> cervical = new ArrayList<String>();
				
			cervical.add("Body/pedicle/transverse process");
			cervical.add("Arch");
			cervical.add("Multiple/Generalised");
			cervical.add("Disc");
			cervical.add("Paravertebral");
			List<String> thoracic = new ArrayList<String>();
				
			thoracic.add("Body/pedicle/transverse process");
			thoracic.add("Arch");
			thoracic.add("Multiple/Generalised");
			thoracic.add("Disc");
			thoracic.add("Paravertebral");
			List<String> lumbar = new ArrayList<String>();
					
			lumbar.add("Body/pedicle/transverse process");
			lumbar.add("Arch");
			lumbar.add("Multiple/Generalised");
			lumbar.add("Disc");
			lumbar.add("Paravertebral");
			List<String> softtissue = new ArrayList<String>();
				
			List<String> sacrum = new ArrayList<String>();
								
			// Indices 0 to 4 follow the header adds; the soft-tissue and sacrum entries map to
			// empty lists.
			listDataChild_new.put(listDataHeader_new.get(0), cervical); // Header, Child data
			listDataChild_new.put(listDataHeader_new.get(1), thoracic);
			listDataChild_new.put(listDataHeader_new.get(2), lumbar);
			listDataChild_new.put(listDataHeader_new.get(3), softtissue);
			listDataChild_new.put(listDataHeader_new.get(4), sacrum);

	}

	/**
	 * English data for the branch that matches the parsed #E4041E colour: two headers, both with
	 * empty children.
	 */
	private void callred() {
		 listDataHeader_new = new ArrayList<String>();
			listDataChild_new = new HashMap<String, List<String>>();
			
			listDataHeader_new.clear();
			listDataChild_new.clear();
			
			listDataHeader_new.add("Skull");
			listDataHeader_new.add("Mandible");

			// Adding child data
			List<String> Skull = new ArrayList<String>();
			
			List<String> Mandible = new ArrayList<String>();
					
			listDataChild_new.put(listDataHeader_new.get(0), Skull); // Header, Child data
			listDataChild_new.put(listDataHeader_new.get(1), Mandible);
}

	/**
	 * English chest and trunk data: nine headers, where only the ninth (index 8) has children,
	 * three entries.
	 */
	private void callblue() {
		listDataHeader_new = new ArrayList<String>();
		listDataChild_new = new HashMap<String, List<String>>();
			
			listDataHeader_new.clear();
			listDataChild_new.clear();
			
			listDataHeader_new.add("Clavicle");
			listDataHeader_new.add("Sternum");
			listDataHeader_new.add("Ribs");
			listDataHeader_new.add("Acromioclavicular joint");
			listDataHeader_new.add("Sternoclavicular joint");
			listDataHeader_new.add("Soft tissue chest wall");
			listDataHeader_new.add("Pulmonary");
			listDataHeader_new.add("Mediastinum");
			listDataHeader_new.add("Abdomen");

		
			List<String> clavicle = new ArrayList<String>();
			
			List<String> sternum = new ArrayList<String>();
			
			List<String> ribs = new ArrayList<String>();
								
			List<String> acro = new ArrayList<String>();
				
			List<String> sterno = new ArrayList<String>();
							
			List<String> softtissue = new ArrayList<String>();
						
			List<String> pulmonary = new ArrayList<String>();
			
			List<String> mediastinum = new ArrayList<String>();
									
			List<String> abdomen = new ArrayList<String>();
					
			abdomen.add("Abdominal wall");
			abdomen.add("Retroperitoneum");
			abdomen.add("Intraperitoneal");
			
			// Keys are the nine English header strings, added in the same order as the localized
			// blue branch.
			listDataChild_new.put(listDataHeader_new.get(0), clavicle); 
			listDataChild_new.put(listDataHeader_new.get(1), sternum);
			listDataChild_new.put(listDataHeader_new.get(2), ribs);
			listDataChild_new.put(listDataHeader_new.get(3), acro);
			listDataChild_new.put(listDataHeader_new.get(4), sterno);
			listDataChild_new.put(listDataHeader_new.get(5), softtissue);
			listDataChild_new.put(listDataHeader_new.get(6), pulmonary);
			listDataChild_new.put(listDataHeader_new.get(7), mediastinum);
			listDataChild_new.put(listDataHeader_new.get(8), abdomen);
}

	/**
	 * English upper-limb data: eleven headers. Humerus, radius and ulna get seven-entry lists,
	 * wrist and hand five each, and the rest are empty.
	 */
	private void callgreen() {
		 listDataHeader_new = new ArrayList<String>();
			listDataChild_new = new HashMap<String, List<String>>();
			
			listDataHeader_new.clear();
			listDataChild_new.clear();
			
			listDataHeader_new.add("Scapula");
			listDataHeader_new.add("Shoulder joint");
			listDataHeader_new.add("Soft tissues shoulder girdle");
			listDataHeader_new.add("Humerus");
			listDataHeader_new.add("Soft tissues upper arm");
			listDataHeader_new.add("Elbow joint");
			listDataHeader_new.add("Radius");
			listDataHeader_new.add("Ulna");
			listDataHeader_new.add("Soft tissues forearm");
			listDataHeader_new.add("Wrist");
			listDataHeader_new.add("Hand");

			// Adding child data
			List<String> scapula = new ArrayList<String>();
			
			List<String> shoulderjoint = new ArrayList<String>();
			
			List<String> shouldrgirdle = new ArrayList<String>();
								
			List<String> humerus = new ArrayList<String>();
			humerus.add("Proximal epiphysis/subarticular");
			humerus.add("Proximal metaphysis");
			humerus.add("Diaphysis");
			humerus.add("Distal metaphysis");			
			humerus.add("Distal epiphysis/subarticular");
			humerus.add("Generalised");
			humerus.add("Multiple/polystotic");
			List<String> softtissue = new ArrayList<String>();
				
			List<String> elbow = new ArrayList<String>();
				
			List<String> radius = new ArrayList<String>();
			radius.add("Proximal epiphysis/subarticular");
			radius.add("Proximal metaphysis");
			radius.add("Diaphysis");
			radius.add("Distal metaphysis");			
			radius.add("Distal epiphysis/subarticular");
			radius.add("Generalised");
			radius.add("Multiple/polystotic");
			List<String> ulna = new ArrayList<String>();
			ulna.add("Proximal epiphysis/subarticular");
			ulna.add("Proximal metaphysis");
			ulna.add("Diaphysis");
			ulna.add("Distal metaphysis");			
			ulna.add("Distal epiphysis/subarticular");
			ulna.add("Generalised");
			ulna.add("Multiple/polystotic");
			List<String> forearm = new ArrayList<String>();
				
			List<String> wrist = new ArrayList<String>();
			wrist.add("Carpal bones");
			wrist.add("Wrist joint");
			wrist.add("Generalised");
			wrist.add("Multiple/polystotic");
			wrist.add("Soft tissue wrist");
			List<String> hand = new ArrayList<String>();
			hand.add("Metacarpals/Phalanges");
			hand.add("Small joints");
			hand.add("Generalised");
			hand.add("Multiple/polystotic");
			hand.add("Soft tissue hand");
			
			// Index positions 0 to 10 must stay aligned with the localized green branch for the
			// two list sets to correspond.
			listDataChild_new.put(listDataHeader_new.get(0), scapula); // Header, Child data
			listDataChild_new.put(listDataHeader_new.get(1), shoulderjoint);
			listDataChild_new.put(listDataHeader_new.get(2), shouldrgirdle);
			listDataChild_new.put(listDataHeader_new.get(3), humerus);
			listDataChild_new.put(listDataHeader_new.get(4), softtissue);
			listDataChild_new.put(listDataHeader_new.get(5), elbow);
			listDataChild_new.put(listDataHeader_new.get(6), radius);
			listDataChild_new.put(listDataHeader_new.get(7), ulna);
			listDataChild_new.put(listDataHeader_new.get(8), forearm);
			listDataChild_new.put(listDataHeader_new.get(9), wrist);
			listDataChild_new.put(listDataHeader_new.get(10), hand);
	}

	/**
	 * Returns the ARGB pixel at (x, y) of the view with id hotspotId, or 0 when the view is
	 * missing, the bitmap is null, or the point is off the bitmap. The bitmap comes from the
	 * view's drawing cache, so it reflects the view as laid out on screen and not the raw
	 * drawable.
	 */
	public int getHotspotColor(int hotspotId, int x, int y) {
		ImageView img = (ImageView) findViewById(hotspotId);
		if (img == null) {
			Log.d("ImageAreasActivity", "Hot spot image not found");
			return 0;
		} else {
			// The drawing cache has to be enabled before getDrawingCache can return a bitmap for
			// this view.
			img.setDrawingCacheEnabled(true);
			Bitmap hotspots = Bitmap.createBitmap(img.getDrawingCache());
			if (hotspots == null) {
				Log.d("ImageAreasActivity", "Hot spot bitmap was not created");
				return 0;
			} else if ((hotspots.getWidth() >= x)
					&& (hotspots.getHeight() >= y)) {

				// Negative coordinates can occur for touches reported just outside the view; they
				// return 0 here instead of making getPixel throw.
				if ((x >= 0) && (y >= 0) && (x < hotspots.getWidth()) && (y < hotspots.getHeight())) {
					// The cache is turned off before reading the pixel; the read uses the bitmap
					// produced above.
					img.setDrawingCacheEnabled(false);
					// The result is a full ARGB int including alpha, and it is compared against
					// the reference colours in onTouch.
					return hotspots.getPixel(x, y);
				} else {
					return 0;
				}

			} else {

				return 0;
			}

		}
	}
}
