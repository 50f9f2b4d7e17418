/*
 * Checks Database rules and JSON parsing directly, without screens. A bookmark is stored once per
 * number and removed only by delete. Region queries return each parent and each subparent once.
 * Gson maps a keyword-search answer into Example.
 */
package com.nornevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.meltavik.Webservice;
import com.nornevo.model.Example;
import com.nornevo.values.Database;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends AppTest {

	@Test
	public void aBookmarkIsStoredOnceUntilDeleted() {
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.insert_bookmarks("101");
		database.insert_bookmarks("101");
		// Inserting the same number twice leaves one row.
		assertEquals(1, database.get_bookmarks().getCount());
		database.clearTable();
		// clearTable does not remove the bookmark; delete does.
		assertTrue(database.isavailable_bookmark("101"));
		database.delete("101");
		assertFalse(database.isavailable_bookmark("101"));
	}

	@Test
	public void regionQueriesGiveEachParentAndSubparentOnce() {
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.insert_refine("5", "Membre", "Lower Limb", "35", "Fémur", "Femur", "86", "Diaphyse", "Diaphysis");
		database.insert_refine("5", "Membre", "Lower Limb", "35", "Fémur", "Femur", "87", "Métaphyse", "Distal metaphysis");
		database.insert_refine("5", "Membre", "Lower Limb", "36", "Cuisse", "Soft tissues thigh", null, null, null);
		// All three rows share parent 5, and two share subparent 35. The queries therefore return
		// one parent, two subparents and two children.
		assertEquals(1, database.get_parents().getCount());
		assertEquals(2, database.get_subparents("5").getCount());
		assertEquals(2, database.get_child("35").getCount());
		// A subparent stored with null child fields gives a child row whose first column is null.
		assertEquals(null, database.get_child("36").getString(0));
	}

	@Test
	public void gsonReadsACasesAnswerIntoExample() throws Exception {
		// The keywordsearch answer parses into Example: status "1", one case in this answer, total
		// count 3 and current record "2".
		Example example = new Gson().fromJson(Webservice.keywordsearch(2, 101, "periosteal", "en"), Example.class);
		assertEquals("1", example.getStatus());
		assertEquals(1, example.getCases().size());
		assertEquals(Integer.valueOf(3), example.getTotalcount());
		assertEquals("2", example.getCurrentRecord());
	}
}
