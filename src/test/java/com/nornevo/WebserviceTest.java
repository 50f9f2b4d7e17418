/*
 * Calls each static Webservice method against the server at Webservice.postURL and checks one
 * field of each JSON answer. It then checks overlapping calls from many threads and a call to an
 * address where no server listens. answer is the shared check that every successful call passes
 * through, and first builds on it to read the Casenumber of the first entry under a key.
 */
package com.nornevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meltavik.Webservice;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Each call, answered only when the stand-in reads its method and arguments.
 */
public class WebserviceTest extends AppTest {

	static JSONObject answer(String response) throws Exception {
		// Comparing the response with its own trim fails on any leading or trailing whitespace, so
		// a response still ending in a newline would not pass.
		assertEquals(response.trim(), response);
		JSONObject answer = new JSONObject(response);
		assertEquals("1", answer.getString("status"));
		return answer;
	}

	static String first(String response, String key) throws Exception {
		return answer(response).getJSONArray(key).getJSONObject(0).getString("Casenumber");
	}

	@Test
	public void eachCallSendsItsMethodAndArgumentsAndReturnsTheTrimmedAnswer() throws Exception {
		assertEquals("Jeune fille de 15 ans avec une masse dure et indolore au-dessus du genou.",
				answer(Webservice.casenumsearch("102", "fr")).getJSONArray("cases").getJSONObject(0).getString("History"));
		assertEquals("104", first(Webservice.bookmarkget("104"), "cases"));
		assertEquals("105", first(Webservice.randomcasenumsearch("105", "en"), "cases"));
		assertEquals("103", first(Webservice.keywordsearch(2, 101, "periosteal", "en"), "cases"));
		assertEquals("3", answer(Webservice.anatomynamesearch("Femur", "103", "en")).getString("currentRecord"));
		assertEquals(1, answer(Webservice.pathologynamesearch("104", "1", "Ankle joint", "en")).getInt("totalRecords"));
		assertEquals("3", answer(Webservice.KeywordCaseStudySearch("periosteal", "106", "en")).getString("currentRecord"));
		assertEquals("Dr Wei Zhang", answer(Webservice.get_doctordetails("zh")).getJSONArray("anatomy").getJSONObject(3).getString("dr_name"));
		assertEquals("101", first(Webservice.anatomysearch("Femur Diaphysis", 0, 0, "en"), "anatomy"));
		assertEquals(13, answer(Webservice.randomsearch(3, 0, "en")).getInt("totalcount"));
		assertEquals(7, answer(Webservice.pathologysearch(6, null, 0, 0, "en")).getInt("totalcount"));
		assertEquals("Traumatisme", answer(Webservice.pathologylist("fr")).getJSONArray("anatomy").getJSONObject(0).getString("category_name"));
		// The expected currentCount of 5 equals the third argument passed to recentsearch.
		JSONObject recent = answer(Webservice.recentsearch(0, 0, 5, "en"));
		assertEquals("109", recent.getJSONArray("cases").getJSONObject(0).getString("Casenumber"));
		assertEquals(5, recent.getInt("currentCount"));
		assertEquals("106", first(Webservice.examcases(3, 0, "en"), "cases"));
	}

	@Test
	public void callsAtTheSameTimeEachGetTheirOwnAnswer() throws Exception {
		// 64 calls run over 8 threads and cycle through case numbers 101 to 108 by i % 8, so calls
		// for different cases overlap in time. Each future is read in submission order and must
		// hold its own number, which fails if answers cross between threads.
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<String>> numbers = new ArrayList<Future<String>>();
		for (int i = 0; i < 64; i++) {
			final String number = String.valueOf(101 + i % 8);
			numbers.add(pool.submit(() -> first(Webservice.casenumsearch(number, "en"), "cases")));
		}
		for (int i = 0; i < 64; i++) {
			assertEquals(String.valueOf(101 + i % 8), numbers.get(i).get());
		}
		pool.shutdown();
	}

	@Test
	public void aCallThatCannotReachTheServerReturnsNoAnswer() throws Exception {
		// Port 0 picks a free loopback port. Closing the socket right after recording its address
		// leaves a URL that nothing listens on.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Webservice.postURL = "http://" + closed.getInetAddress().getHostAddress() + ":" + closed.getLocalPort() + "/";
		closed.close();
		// Each call below must fail to connect and return null rather than throw.
		assertNull(Webservice.casenumsearch("102", "en"));
		assertNull(Webservice.keywordsearch(0, 0, "periosteal", "en"));
		assertNull(Webservice.pathologysearch(6, null, 0, 0, "en"));
	}
}
