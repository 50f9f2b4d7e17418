/*
 * Main menu screen: on creation it inflates the layout, rebuilds a three-level body region table
 * in the app database from string resources, and highlights the language button that matches the
 * stored country code, falling back to "en". Six menu tiles start other screens or an email
 * chooser. Four language buttons store a new code, recolour the buttons and recreate this activity
 * through setNewLocale and reload. Because reload finishes and restarts the activity, onCreate
 * runs again after every language change, so the region table is rebuilt with strings resolved
 * under whatever locale LocaleManager now holds. The timer made in onCreate is cancelled in
 * onDestroy, and pressing back brings up the home screen.
 */
package com.nornevo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.LocalizationHelper.BaseActivity;
import com.nornevo.LocalizationHelper.LocaleManager;
import com.nornevo.values.Database;

import java.util.Timer;

/**
 * Holds the menu tiles and language buttons looked up in onCreate. The click listeners and
 * changebuttoncolour read these fields, so all of them must be assigned before any listener can
 * fire or any button can be recoloured.
 */
public class MainActivity extends BaseActivity {

    /**
     * Tiles for the six menu entries, each given its own click listener in onCreate; note that
     * help is bound to the view with id related.
     */
    RelativeLayout search, people, contact, help, about, bookmark;
    TextView searchtext, peopletext, relatedtext, contacttext, abouttext, bookmarktext;
    Database database;
    /**
     * Set from resource booleans in onCreate, so their values follow the resource qualifiers the
     * device matches. Being public static, they keep the values from the most recently created
     * instance of this activity.
     */
    public static boolean tabletSize, bigtabletSize;
    long delayInMillis = 1000;
    /**
     * Created in onCreate and cancelled in onDestroy, so its background thread does not outlive
     * the activity.
     */
    Timer timer;
    ProgressDialog dialog;
    /**
     * Language buttons; changebuttoncolour paints at most one of them with the highlight colour
     * and the rest white.
     */
    LinearLayout spanish, english, french, chinese;
    /**
     * Wraps the stored country code. It is read once in onCreate to choose the highlighted button,
     * and each language listener writes it before the locale is changed.
     */
    AppUtils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView on the next lines, because Android throws an
        // AndroidRuntimeException when a window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);
        // utils must exist before the country-code check below, and database before
        // fillRegionTable(); both are used further down in onCreate.
        utils = new AppUtils(MainActivity.this);

        database = new Database(MainActivity.this);
        // These casts assume the layout declares each id as a RelativeLayout; a different view
        // type under one of these ids would throw ClassCastException here, before any listener is
        // set.
        search = (RelativeLayout) findViewById(R.id.search);
        people = (RelativeLayout) findViewById(R.id.people);
        contact = (RelativeLayout) findViewById(R.id.contact);
        help = (RelativeLayout) findViewById(R.id.related);
        about = (RelativeLayout) findViewById(R.id.about);
        bookmark = (RelativeLayout) findViewById(R.id.bookmark);
        // Reading the flags through resources lets the values differ by screen configuration
        // without any size check in code.
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        bigtabletSize = getResources().getBoolean(R.bool.isbigTablet);


        // The layout ids map to languages out of numeric order: btn3 is English, btn4 French, btn5
        // Spanish and btn6 Chinese.
        spanish = (LinearLayout) findViewById(R.id.btn5);
        english = (LinearLayout) findViewById(R.id.btn3);
        french = (LinearLayout) findViewById(R.id.btn4);
        chinese = (LinearLayout) findViewById(R.id.btn6);
        timer = new Timer();
        // Runs on every creation, including the recreation done by reload after a language change,
        // so the table rows always carry strings resolved under the current resources.
        fillRegionTable();
        // A stored code that is empty or the literal text "null" counts as unset. In that case
        // "en" is written back and English is highlighted, so a first launch whose stored code
        // reads as "" ends with "en" stored and shown. Any other stored value is passed to
        // changebuttoncolour as it is.
        if (!utils.getcountryCode().equals(null) && !utils.getcountryCode().equals("") && !utils.getcountryCode().equals("null")) {
            changebuttoncolour(utils.getcountryCode());
        } else {
            utils.setCountryCode("en");
            changebuttoncolour("en");
        }


        // The search, people, help, about and bookmark tiles each start their screen with an
        // explicit intent and no extras; this activity stays below them in the back stack.
        search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Searchcases.class);
                startActivity(intent);
            }
        });
        people.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, People.class);
                startActivity(intent);
            }
        });
        help.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Help.class);
                startActivity(intent);
            }
        });
        // ACTION_SENDTO with a mailto URI limits the candidate apps to those that handle mail, and
        // the subject line is prefilled before the chooser is shown.
        contact.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "info@sampleapp.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "SAMPLE APP");
                // If no activity can take the chooser, startActivity throws
                // ActivityNotFoundException. That is turned into a short toast with a localized
                // message rather than crashing the activity.
                try {
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_email)));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.noemail_client_installed), Toast.LENGTH_SHORT).show();
                }
            }
        });
        about.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, About.class);
                startActivity(intent);
            }
        });
        bookmark.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Bookmark.class);
                startActivity(intent);
            }
        });

        // Spanish is the only language guarded by a dialog. setCancelable(false) blocks dismissal
        // by back or an outside tap, so the code changes only when OK is pressed. The message
        // tells the user that the case translations are still in progress and points them to the
        // English section.
        spanish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.MyDialogTheme);
                builder.setTitle("Querido usuario,");
                builder.setCancelable(false);
                String alert1 = "La traducción de los casos se ecuentra aún en progreso. Parte de los casos ya han sido traducidos.";
                String alert2 = "Puede disfrutar de más casos en la sección inglesa de nuestra App. Gracias por su paciencia y apoyo.";
                String alert3 = "El equipo de Sample App.";
                builder.setMessage(alert1 + alert2 + "\n\n" + alert3 + "\n");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    // Stores "es" before setNewLocale so that the recreated activity reads Spanish
                    // in onCreate and highlights the same button that changebuttoncolour has just
                    // painted.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        utils.setCountryCode("es");
                        changebuttoncolour("es");
                        setNewLocale("es", true);
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        // English, French and Chinese switch at once, without confirmation. The stored code is
        // written first because the activity created by reload reads it in onCreate to pick the
        // highlighted button. Recolouring here only changes the current instance, which is about
        // to be finished.
        english.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                utils.setCountryCode("en");
                changebuttoncolour("en");
                setNewLocale("en", true);

            }
        });
        // Same store, recolour and reload sequence as the other languages, using "fr".
        french.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                utils.setCountryCode("fr");
                changebuttoncolour("fr");
                setNewLocale("fr", true);

            }
        });
        // Same sequence using "zh"; the code passed to setNewLocale matches the one stored, so the
        // highlighted button and the applied locale agree after the restart.
        chinese.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                utils.setCountryCode("zh");
                changebuttoncolour("zh");
                setNewLocale("zh", true);

            }
        });
    }

    /**
     * Paints the button for the given code with R.color.bgm and the other three white. Only "en",
     * "fr", "es" and "zh" are matched; any other string leaves all four backgrounds unchanged,
     * which on a freshly inflated layout means their XML defaults. Example: "fr" turns French bgm
     * and English, Spanish and Chinese white.
     */
    private void changebuttoncolour(String language) {
        if (language.equals("en")) {
            english.setBackgroundColor(getResources().getColor(R.color.bgm));
            french.setBackgroundColor(getResources().getColor(R.color.white));
            spanish.setBackgroundColor(getResources().getColor(R.color.white));
            chinese.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (language.equals("fr")) {
            english.setBackgroundColor(getResources().getColor(R.color.white));
            french.setBackgroundColor(getResources().getColor(R.color.bgm));
            spanish.setBackgroundColor(getResources().getColor(R.color.white));
            chinese.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (language.equals("es")) {
            english.setBackgroundColor(getResources().getColor(R.color.white));
            french.setBackgroundColor(getResources().getColor(R.color.white));
            spanish.setBackgroundColor(getResources().getColor(R.color.bgm));
            chinese.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (language.equals("zh")) {
            english.setBackgroundColor(getResources().getColor(R.color.white));
            french.setBackgroundColor(getResources().getColor(R.color.white));
            spanish.setBackgroundColor(getResources().getColor(R.color.white));
            chinese.setBackgroundColor(getResources().getColor(R.color.bgm));
        }
    }

    /**
     * super.onBackPressed finishes this activity first. The HOME intent then brings the launcher
     * to the front, so back from the menu leaves the app instead of revealing whatever task lay
     * behind it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK opens the launcher in its own task rather than stacking it into this app's
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Hands the language code to LocaleManager and then recreates the screen through reload. It
     * returns true once both steps have run.
     */
    private boolean setNewLocale(String language, boolean restartProcess) {
        // The locale is changed before reload, so the new activity instance is created after
        // LocaleManager already holds the new code.
        LocaleManager.setNewLocale(this, language);
        reload();
        return true;
    }


    // Fills the body region table with the localized region/subregion entries
    private void fillRegionTable() {
        // Any exception from clearTable is ignored, so a failed clear does not abort onCreate; the
        // availability check below then decides whether rows are inserted.
        try {
            database.clearTable();
        } catch (Exception e) {
        }
        // Rows are inserted only when isavailable_refine returns false. Each insert takes nine
        // values in this order: region code, localized region name, English region name, subregion
        // code, localized subregion name, English subregion name, and then a third-level code with
        // its localized and English names. When a subregion has no further level, the last three
        // values are null.
        if (!database.isavailable_refine()) {
            // Head, region "1", has two flat subregions, "7" and "8", so both rows end in three
            // nulls.
            database.insert_refine("1", getResources().getString(R.string.txt_head), "Head", "7", getResources().getString(R.string.txt_skull), "Skull", null, null, null);
            database.insert_refine("1", getResources().getString(R.string.txt_head), "Head", "8", getResources().getString(R.string.txt_mandible), "Mandible", null, null, null);

            // Thorax, region "2", holds subregions "9" to "16". Only "16" Abdomen has third-level
            // children, "50" to "52", so its region and subregion values are repeated on each of
            // those three rows.
            database.insert_refine("2", getResources().getString(R.string.txt_thorax), "Thorax", "9", getResources().getString(R.string.txt_clavicle), "Clavicle", null, null, null);
            database.insert_refine("2", getResources().getString(R.string.txt_thorax), "Thorax", "10", getResources().getString(R.string.txt_ribs), "Ribs", null, null, null);
            database.insert_refine("2", getResources().getString(R.string.txt_thorax), "Thorax", "11", getResources().getString(R.string.txt_acromioclavicularjoint), "Acromioclavicularjoint", null, null, null);
            database.insert_refine("2", getResources().getString(R.string.txt_thorax), "Thorax", "12", getResources().getString(R.string.txt_sternoclavicularjoint), "Sternoclavicularjoint", null, null, null);
            database.insert_refine("2", getResources().getString(R.string.txt_thorax), "Thorax", "13", getResources().getString(R.string.txt_soft_tissue_chest_wall), "soft tissue chest wall", null, null, null);
            database.insert_refine("2", getResources().getString(R.string.txt_thorax), "Thorax", "14", getResources().getString(R.string.txt_pulmonary), "Pulmonary", null, null, null);
            database.insert_refine("2", getResources().getString(R.string.txt_thorax), "Thorax", "15", getResources().getString(R.string.txt_mediastinum), "Mediastinum", null, null, null);
            database.insert_refine("2", getResources().getString(R.string.txt_thorax), "Thorax", "16", getResources().getString(R.string.txt_abdomen), "Abdomen", "50", getResources().getString(R.string.txt_abdominal_wall), "Abdominal wall");
            database.insert_refine("2", getResources().getString(R.string.txt_thorax), "Thorax", "16", getResources().getString(R.string.txt_abdomen), "Abdomen", "51", getResources().getString(R.string.txt_retroperitoneum), "Retroperitoneum");
            database.insert_refine("2", getResources().getString(R.string.txt_thorax), "Thorax", "16", getResources().getString(R.string.txt_abdomen), "Abdomen", "52", getResources().getString(R.string.txt_intraperitoneal), "Intraperitoneal");

            // Upper limb, region "3", uses subregion codes "17" to "26". Flat subregions take one
            // row each, while bones with children take one row per child.
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "17", getResources().getString(R.string.txt_scapula), "Scapula", null, null, null);
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "18", getResources().getString(R.string.txt_shoulder_joint), "Shoulder joint", null, null, null);
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "19", getResources().getString(R.string.txt_soft_tissues_shoulder_girdle), "Soft tissues shoulder girdle", null, null, null);
            // Humerus, subregion "20", has seven children, "53" to "59", so code "20" appears on
            // seven rows. The children run from proximal epiphysis through metaphysis, diaphysis
            // and distal parts to generalised and multiple.
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "20", getResources().getString(R.string.txt_humerus), "Humerus", "53", getResources().getString(R.string.txt_proximel_epyphysis_subarticular), "Proximel epyphysis/subarticular");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "20", getResources().getString(R.string.txt_humerus), "Humerus", "54", getResources().getString(R.string.txt_proximel_metaphysis), "Proximel metaphysis");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "20", getResources().getString(R.string.txt_humerus), "Humerus", "55", getResources().getString(R.string.txt_diaphysis), "Diaphysis");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "20", getResources().getString(R.string.txt_humerus), "Humerus", "56", getResources().getString(R.string.txt_distalmetaphysis), "Distalmetaphysis");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "20", getResources().getString(R.string.txt_humerus), "Humerus", "57", getResources().getString(R.string.txt_distal_epyphysis_subarticular), "Distal epyphysis/subarticular");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "20", getResources().getString(R.string.txt_humerus), "Humerus", "58", getResources().getString(R.string.txt_generalised), "Generalised");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "20", getResources().getString(R.string.txt_humerus), "Humerus", "59", getResources().getString(R.string.txt_multiple_polystotic), "Multiple/polystotic");

            // A flat subregion placed between two bones that have children; the listing order
            // follows the anatomy rather than the code sequence alone.
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "21", getResources().getString(R.string.txt_soft_tissues_upper_arm), "Soft tissues upper arm", null, null, null);

            // Radius "22" uses "60" to "66" and ulna "23" uses "67" to "73", with the same seven
            // child labels as humerus. Since those labels come from the same string resources,
            // only the third-level code tells them apart at the child level.
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "22", getResources().getString(R.string.txt_radius), "Radius", "60", getResources().getString(R.string.txt_proximel_epyphysis_subarticular), "Proximel epyphysis/subarticular");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "22", getResources().getString(R.string.txt_radius), "Radius", "61", getResources().getString(R.string.txt_proximel_metaphysis), "Proximel metaphysis");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "22", getResources().getString(R.string.txt_radius), "Radius", "62", getResources().getString(R.string.txt_diaphysis), "Diaphysis");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "22", getResources().getString(R.string.txt_radius), "Radius", "63", getResources().getString(R.string.txt_distalmetaphysis), "Distalmetaphysis");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "22", getResources().getString(R.string.txt_radius), "Radius", "64", getResources().getString(R.string.txt_distal_epyphysis_subarticular), "Distal epyphysis/subarticular");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "22", getResources().getString(R.string.txt_radius), "Radius", "65", getResources().getString(R.string.txt_generalised), "Generalised");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "22", getResources().getString(R.string.txt_radius), "Radius", "66", getResources().getString(R.string.txt_multiple_polystotic), "Multiple/polystotic");

            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "23", getResources().getString(R.string.txt_ulna), "Ulna", "67", getResources().getString(R.string.txt_proximel_epyphysis_subarticular), "Proximel epyphysis/subarticular");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "23", getResources().getString(R.string.txt_ulna), "Ulna", "68", getResources().getString(R.string.txt_proximel_metaphysis), "Proximel metaphysis");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "23", getResources().getString(R.string.txt_ulna), "Ulna", "69", getResources().getString(R.string.txt_diaphysis), "Diaphysis");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "23", getResources().getString(R.string.txt_ulna), "Ulna", "70", getResources().getString(R.string.txt_distalmetaphysis), "Distalmetaphysis");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "23", getResources().getString(R.string.txt_ulna), "Ulna", "71", getResources().getString(R.string.txt_distal_epyphysis_subarticular), "Distal epyphysis/subarticular");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "23", getResources().getString(R.string.txt_ulna), "Ulna", "72", getResources().getString(R.string.txt_generalised), "Generalised");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "23", getResources().getString(R.string.txt_ulna), "Ulna", "73", getResources().getString(R.string.txt_multiple_polystotic), "Multiple/polystotic");

            // Soft tissues of the forearm form a flat subregion, "24", between ulna and wrist.
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "24", getResources().getString(R.string.txt_soft_tissues_forearm), "Soft tissues forearm", null, null, null);
            // Wrist "25" has children "74" to "78". In this block the generalised and multiple
            // entries sit in the middle of the list rather than at the end.
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "25", getResources().getString(R.string.txt_wrist), "Wrist", "74", getResources().getString(R.string.txt_carpal_bones), "Carpal bones");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "25", getResources().getString(R.string.txt_wrist), "Wrist", "75", getResources().getString(R.string.txt_wrist_joint), "Wrist joint");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "25", getResources().getString(R.string.txt_wrist), "Wrist", "76", getResources().getString(R.string.txt_generalised), "Generalised");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "25", getResources().getString(R.string.txt_wrist), "Wrist", "77", getResources().getString(R.string.txt_multiple_polystotic), "Multiple/polystotic");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "25", getResources().getString(R.string.txt_wrist), "Wrist", "78", getResources().getString(R.string.txt_softtissues_wirst), "Softtissues wirst");

            // Hand "26" lists its children as "79", "128", then "80" to "83", so the insertion
            // order here is not numeric.
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "26", getResources().getString(R.string.txt_hand), "Hand", "79", getResources().getString(R.string.txt_metacarpals), "Metacarpals");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "26", getResources().getString(R.string.txt_hand), "Hand", "128", getResources().getString(R.string.txt_phalange), "Phalange");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "26", getResources().getString(R.string.txt_hand), "Hand", "80", getResources().getString(R.string.txt_small_joints), "Small joints");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "26", getResources().getString(R.string.txt_hand), "Hand", "81", getResources().getString(R.string.txt_generalised), "Generalised");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "26", getResources().getString(R.string.txt_hand), "Hand", "82", getResources().getString(R.string.txt_multiple_polystotic), "Multiple/polystotic");
            database.insert_refine("3", getResources().getString(R.string.txt_upperlimb), "Upperlimb", "26", getResources().getString(R.string.txt_hand), "Hand", "83", getResources().getString(R.string.txt_softtissues_hand), "softtissues hand");

            // Pelvis, region "4", has seven flat subregions, "27" to "33". Here
            // Multiple/polystotic and Generalised are subregions with a null third level, whereas
            // under the limbs they appear as third-level children.
            database.insert_refine("4", getResources().getString(R.string.txt_pelvis), "Pelvis", "27", getResources().getString(R.string.txt_llium), "Ilium", null, null, null);
            database.insert_refine("4", getResources().getString(R.string.txt_pelvis), "Pelvis", "28", getResources().getString(R.string.txt_ischium), "Ischium", null, null, null);
            database.insert_refine("4", getResources().getString(R.string.txt_pelvis), "Pelvis", "29", getResources().getString(R.string.txt_pubis), "Pubis", null, null, null);
            database.insert_refine("4", getResources().getString(R.string.txt_pelvis), "Pelvis", "30", getResources().getString(R.string.txt_acetabulum), "Acetabulum", null, null, null);
            database.insert_refine("4", getResources().getString(R.string.txt_pelvis), "Pelvis", "31", getResources().getString(R.string.txt_multiple_polystotic), "Multiple/polystotic", null, null, null);
            database.insert_refine("4", getResources().getString(R.string.txt_pelvis), "Pelvis", "32", getResources().getString(R.string.txt_generalised), "Generalised", null, null, null);
            database.insert_refine("4", getResources().getString(R.string.txt_pelvis), "Pelvis", "33", getResources().getString(R.string.txt_soft_tissue_pelvis), "Soft tissue pelvis", null, null, null);

            // Lower limb, region "5", starts with the hip joint as flat subregion "34".
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "34", getResources().getString(R.string.txt_hip_joint), "Hip joint", null, null, null);

            // Femur "35" has seven children, "84" to "90", in the same order as the upper limb
            // long bones; the English third-level labels here use the "epiphysis" spelling.
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "35", getResources().getString(R.string.txt_femur), "Femur", "84", getResources().getString(R.string.txt_proximal_epiphysis_subarticular), "Proximal epiphysis/subarticular");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "35", getResources().getString(R.string.txt_femur), "Femur", "85", getResources().getString(R.string.txt_proximal_metaphysis), "Proximal metaphysis");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "35", getResources().getString(R.string.txt_femur), "Femur", "86", getResources().getString(R.string.txt_diaphysis), "Diaphysis");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "35", getResources().getString(R.string.txt_femur), "Femur", "87", getResources().getString(R.string.txt_distalmetaphysis), "Distal metaphysis");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "35", getResources().getString(R.string.txt_femur), "Femur", "88", getResources().getString(R.string.txt_distal_epiphysis_subarticular), "Distal epiphysis/subarticular");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "35", getResources().getString(R.string.txt_femur), "Femur", "89", getResources().getString(R.string.txt_generalised), "Generalised");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "35", getResources().getString(R.string.txt_femur), "Femur", "90", getResources().getString(R.string.txt_multiple_polystotic), "Multiple/polystotic");

            // Subregions "36" to "39" are flat and each have a single row.
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "36", getResources().getString(R.string.txt_soft_tissues_thigh), "Soft tissues thigh", null, null, null);
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "37", getResources().getString(R.string.txt_patella), "Patella", null, null, null);
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "38", getResources().getString(R.string.txt_knee_joint), "knee joint", null, null, null);
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "39", getResources().getString(R.string.txt_proximal_tibio_fibular_joint), "Proximal tibio-fibular joint", null, null, null);
            // Tibia "40" uses "91" to "97" and fibula "41" uses "98" to "104", each following the
            // femur's seven-child pattern.
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "40", getResources().getString(R.string.txt_tibia), "Tibia", "91", getResources().getString(R.string.txt_proximal_epiphysis_subarticular), "Proximal epiphysis/subarticular");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "40", getResources().getString(R.string.txt_tibia), "Tibia", "92", getResources().getString(R.string.txt_proximal_metaphysis), "Proximal metaphysis");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "40", getResources().getString(R.string.txt_tibia), "Tibia", "93", getResources().getString(R.string.txt_diaphysis), "Diaphysis");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "40", getResources().getString(R.string.txt_tibia), "Tibia", "94", getResources().getString(R.string.txt_distalmetaphysis), "Distal metaphysis");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "40", getResources().getString(R.string.txt_tibia), "Tibia", "95", getResources().getString(R.string.txt_distal_epiphysis_subarticular), "Distal epiphysis/subarticular");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "40", getResources().getString(R.string.txt_tibia), "Tibia", "96", getResources().getString(R.string.txt_generalised), "Generalised");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "40", getResources().getString(R.string.txt_tibia), "Tibia", "97", getResources().getString(R.string.txt_multiple_polystotic), "Multiple/polystotic");

            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "41", getResources().getString(R.string.txt_fibula), "Fibula", "98", getResources().getString(R.string.txt_proximal_epiphysis_subarticular), "Proximal epiphysis/subarticular");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "41", getResources().getString(R.string.txt_fibula), "Fibula", "99", getResources().getString(R.string.txt_proximal_metaphysis), "Proximal metaphysis");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "41", getResources().getString(R.string.txt_fibula), "Fibula", "100", getResources().getString(R.string.txt_diaphysis), "Diaphysis");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "41", getResources().getString(R.string.txt_fibula), "Fibula", "101", getResources().getString(R.string.txt_distalmetaphysis), "Distal metaphysis");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "41", getResources().getString(R.string.txt_fibula), "Fibula", "102", getResources().getString(R.string.txt_distal_epiphysis_subarticular), "Distal epiphysis/subarticular");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "41", getResources().getString(R.string.txt_fibula), "Fibula", "103", getResources().getString(R.string.txt_generalised), "Generalised");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "41", getResources().getString(R.string.txt_fibula), "Fibula", "104", getResources().getString(R.string.txt_multiple_polystotic), "Multiple/polystotic");

            // Calf soft tissues "42" and ankle joint "43" are flat.
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "42", getResources().getString(R.string.txt_Soft_tissues_calf), "Soft tissues calf", null, null, null);
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "43", getResources().getString(R.string.txt_ankle_joint), "Ankle joint", null, null, null);

            // Foot "44" has nine children, "105" to "113", covering individual bones and then
            // generalised, multiple and soft-tissue entries.
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "44", getResources().getString(R.string.txt_foot), "Foot", "105", getResources().getString(R.string.txt_tabulus), "Talus");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "44", getResources().getString(R.string.txt_foot), "Foot", "106", getResources().getString(R.string.txt_calcaneus), "Calcaneus");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "44", getResources().getString(R.string.txt_foot), "Foot", "107", getResources().getString(R.string.txt_cuboid), "Cuboid");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "44", getResources().getString(R.string.txt_foot), "Foot", "108", getResources().getString(R.string.txt_cuneiforms), "Cuneiforms");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "44", getResources().getString(R.string.txt_foot), "Foot", "109", getResources().getString(R.string.txt_metatarsal), "Metatarsal");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "44", getResources().getString(R.string.txt_foot), "Foot", "110", getResources().getString(R.string.txt_phalanges), "Phalanges");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "44", getResources().getString(R.string.txt_foot), "Foot", "111", getResources().getString(R.string.txt_generalised), "Generalised");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "44", getResources().getString(R.string.txt_foot), "Foot", "112", getResources().getString(R.string.txt_multiple_polystotic), "Multiple/polystotic");
            database.insert_refine("5", getResources().getString(R.string.txt_lower_limb), "Lower Limb", "44", getResources().getString(R.string.txt_foot), "Foot", "113", getResources().getString(R.string.txt_soft_tissues_foot), "Soft tissues foot");

            // Spine, region "6": cervical "45", thoracic "46" and lumbar "47" each have five
            // children in the same order. Their codes run "114"–"118", "119"–"123" and
            // "124"–"128".
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "45", getResources().getString(R.string.txt_cervical), "Cervical", "114", getResources().getString(R.string.txt_body_pedicle_transverse_process), "Body/pedicle/transverse process");
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "45", getResources().getString(R.string.txt_cervical), "Cervical", "115", getResources().getString(R.string.txt_arch), "Arch");
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "45", getResources().getString(R.string.txt_cervical), "Cervical", "116", getResources().getString(R.string.txt_multiple_generalised), "Multiple/Generalised");
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "45", getResources().getString(R.string.txt_cervical), "Cervical", "117", getResources().getString(R.string.txt_disc), "Disc");
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "45", getResources().getString(R.string.txt_cervical), "Cervical", "118", getResources().getString(R.string.txt_paravertebral), "Paravertebral");

            // Thoracic block, with the same five child labels as cervical and only the codes
            // shifted.
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "46", getResources().getString(R.string.txt_thoracic), "Thoracic", "119", getResources().getString(R.string.txt_body_pedicle_transverse_process), "Body/pedicle/transverse process");
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "46", getResources().getString(R.string.txt_thoracic), "Thoracic", "120", getResources().getString(R.string.txt_arch), "Arch");
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "46", getResources().getString(R.string.txt_thoracic), "Thoracic", "121", getResources().getString(R.string.txt_multiple_generalised), "Multiple/Generalised");
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "46", getResources().getString(R.string.txt_thoracic), "Thoracic", "122", getResources().getString(R.string.txt_disc), "Disc");
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "46", getResources().getString(R.string.txt_thoracic), "Thoracic", "123", getResources().getString(R.string.txt_paravertebral), "Paravertebral");

            // Lumbar block, the last spine subregion that has children.
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "47", getResources().getString(R.string.txt_lumbar), "Lumbar", "124", getResources().getString(R.string.txt_body_pedicle_transverse_process), "Body/pedicle/transverse process");
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "47", getResources().getString(R.string.txt_lumbar), "Lumbar", "125", getResources().getString(R.string.txt_arch), "Arch");
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "47", getResources().getString(R.string.txt_lumbar), "Lumbar", "126", getResources().getString(R.string.txt_multiple_generalised), "Multiple/Generalised");
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "47", getResources().getString(R.string.txt_lumbar), "Lumbar", "127", getResources().getString(R.string.txt_disc), "Disc");
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "47", getResources().getString(R.string.txt_lumbar), "Lumbar", "128", getResources().getString(R.string.txt_paravertebral), "Paravertebral");


            // Subregions "48" and "49" are flat and close the table; no rows follow for region "6"
            // or later.
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "48", getResources().getString(R.string.txt_soft_tiissue_retroperitoneum), "Soft tiissue retroperitoneum", null, null, null);
            database.insert_refine("6", getResources().getString(R.string.txt_spine), "Spine", "49", getResources().getString(R.string.txt_sacrum), "Sacrum", null, null, null);
        }
    }

    /**
     * Restarts this activity with the intent that launched it, by calling finish and then
     * startActivity. Calling overridePendingTransition(0, 0) around finish and adding NO_ANIMATION
     * suppress the exit and enter animations, so a language switch looks like an in-place refresh.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        // The flag is added to the intent returned by getIntent, so it stays on that intent
        // object, which is reused for the restart.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        // Starting after finish still works because this instance remains a valid context until it
        // is destroyed. The new instance runs onCreate from scratch and refills the region table.
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy. Timer.cancel discards any scheduled tasks and lets the
        // timer's thread end.
        timer.cancel();
        super.onDestroy();
    }
}
