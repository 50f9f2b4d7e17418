/*
 * Sends each of a fixed set of server calls as a form POST and returns the reply body as trimmed
 * text. Each public request method pairs with a JsonEncoding_ helper that wraps its arguments in a
 * JSON array holding one object. The method serializes that array, posts it as the "parse" field
 * next to a "method" field that names the server operation, and reads back the whole reply. Every
 * call builds its own client with 20-second connect and read timeouts, so calls share no state
 * except the static postURL. A failure at any step yields null rather than an exception, so
 * callers must check for null before parsing.
 */
package com.meltavik;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Webservice {

	/**
	 * This field is public, static and not final, so any code may reassign it. Each request reads
	 * it when its HttpPost is built, so a change affects only calls made afterwards. All arguments
	 * travel in the POST body; nothing is appended after the trailing question mark.
	 */
	public static String postURL = "https://casebank.example/api/index.php?";
	
	/**
	 * Sends method "casesearch" with caseId and selected_language. Although the signature declares
	 * checked exceptions, none leave this method, because the catch below takes every Exception.
	 * If a step fails, the return value is null, not a response.
	 */
	public static String casenumsearch(String caseid,String currentlanguage)
			throws IllegalStateException, ClientProtocolException, IOException {
		// result holds two things in turn: first the serialized request JSON, then the trimmed
		// reply. The println placed after execute still prints the request, because the
		// reassignment comes later.
		String result;
		try {
			// Both values are milliseconds. 20000 allows 20 seconds to open the connection and,
			// separately, 20 seconds of silence between reads. A slow but steady reply can
			// therefore take well over 20 seconds in total.
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			// TCP_NODELAY turns off Nagle's algorithm, so the small request goes out at once
			// instead of waiting to be coalesced with more data.
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			// A new client is built on every call and nothing is pooled, so concurrent calls open
			// separate connections and never share a client.
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// For example, casenumsearch("42", "en") gives a one-element array such as
			// [{"caseId":"42","selected_language":"en"}]. A JSONObject does not promise any key
			// order.
			result = JsonEncoding_casenumsearch(caseid,currentlanguage).toString();
			
			// Standard output receives the full request JSON here, and the full reply further
			// down, on every call.
			System.out.println("String returned=casenumsearch===**" + result);

			// The form keeps insertion order, so "method" comes before "parse". UTF-8 form
			// encoding percent-escapes brackets, braces, quotes, colons and commas, and turns
			// spaces into plus signs, giving a body that starts
			// method=casesearch&parse=%5B%7B%22caseId%22%3A%2242%22.
			params.add(new BasicNameValuePair("method", "casesearch"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			// execute blocks the calling thread until headers arrive or a timeout or I/O error is
			// thrown. The status code is never read, so the body of an error status is returned
			// the same way as a normal reply.
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			System.out.println("String returned1casenumsearch:****" + result);

			// This throws IllegalArgumentException if the response has no entity. The catch below
			// takes it, and null is returned.
			result = EntityUtils.toString(resEntity);
			// Trimming drops leading and trailing whitespace, so a blank body comes back as ""
			// rather than null. null is left to mean only that the call failed.
			result = result.trim();

			System.out.println("RESPONSE of webservice====" + result);

		} catch (Exception e) {
			// The stack trace goes to standard error. The caller gets only null, whether the
			// failure came from building the JSON, the network, or reading the body.
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * Wraps both arguments in one JSONObject inside a JSONArray, so the server always receives an
	 * array. In org.json, put with a null value removes the key, so a null caseid leaves "caseId"
	 * out instead of sending JSON null.
	 */
	public static JSONArray JsonEncoding_casenumsearch(String caseid,String currentlanguage) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("caseId", caseid);
			obj.put("selected_language", currentlanguage);

			// If a put above threw, this add would be skipped and the method would return an empty
			// array, which serializes as "[]".
			argsArray.put(obj);
		} catch (Exception e) {

		}
		return argsArray;

	}

	// call to get bookmark datas

	public static String bookmarkget(String caseid)
			throws IllegalStateException, ClientProtocolException, IOException {
		// Sends method "bookmarks". Its encoder below puts the case id under the key "id" rather
		// than "caseId".
		String result;
		try {
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// For example, bookmarkget("42") sends parse=[{"id":"42"}]. The request carries no
			// language field, unlike the other calls that take a case id.
			result = JsonEncoding_bookmarkget(caseid).toString();
			
			System.out.println("String returned=bookmarkget===" + result);

			params.add(new BasicNameValuePair("method", "bookmarks"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			System.out.println("String returned123bookmarkget:" + result);

			// Without a charset argument, EntityUtils decodes with the charset named in the
			// reply's Content-Type and falls back to ISO-8859-1 when none is named. Non-ASCII text
			// in a UTF-8 body therefore arrives intact only if the server declares its charset.
			result = EntityUtils.toString(resEntity);
			result = result.trim();

			System.out.println("RESPONSE of webservice====**" + result);

		} catch (Exception e) {
			// This is the same failure path as in casenumsearch: any exception from client setup
			// through body reading becomes a null return.
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * Uses the key "id", where JsonEncoding_casenumsearch uses "caseId".
	 */
	public static JSONArray JsonEncoding_bookmarkget(String caseid) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("id", caseid);

			argsArray.put(obj);
		} catch (Exception e) {

		}
		return argsArray;

	}

	// random search

	public static String randomcasenumsearch(String caseid,String currentlanguage)
			throws IllegalStateException, ClientProtocolException, IOException {
		// The steps match casenumsearch step for step. The server can tell the two calls apart
		// only by the "method" value.
		String result;
		try {
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			result = JsonEncoding_randomcasenumsearch(caseid,currentlanguage).toString();
			
			System.out.println("String returned=randomcasenum===" + result);

			// "randomcasesearch" carries a case id and language, whereas randomsearch sends
			// "randomcases" with paging fields instead. These two names are easy to confuse when
			// adding a call.
			params.add(new BasicNameValuePair("method", "randomcasesearch"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			System.out.println("String returned123randumcaeenum:" + result);

			result = EntityUtils.toString(resEntity);
			result = result.trim();

			System.out.println("RESPONSE of webservice====" + result);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * The keys are the same as in JsonEncoding_casenumsearch but defined separately, so renaming a
	 * key in one does not change the other.
	 */
	public static JSONArray JsonEncoding_randomcasenumsearch(String caseid,String currentlanguage) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("caseId", caseid);
			obj.put("selected_language", currentlanguage);

			argsArray.put(obj);
		} catch (Exception e) {

		}
		return argsArray;

	}

	// call to keyword search

	public static String keywordsearch(int pagination,int currentid,String keyword,String currentlanguage) throws IllegalStateException, ClientProtocolException, IOException{
		// Sends method "searchcases", which is not the "keysearch" sent by KeywordCaseStudySearch.
		// This call pages through results with pagination and currentId instead of naming a case.
		String result;
		try {
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// For example, keywordsearch(2, 15, "knee", "en") gives
			// [{"pagination":2,"currentId":15,"keyword":"knee","selected_language":"en"}]. The
			// ints go out as JSON numbers, not strings.
			result = JsonEncoding_keywordsearch(pagination, currentid, keyword,currentlanguage).toString();
			
			System.out.println("String returned=keywordsearch===" + result);

			params.add(new BasicNameValuePair("method", "searchcases"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			System.out.println("String returned555keyowrdsearch:" + result);

			result = EntityUtils.toString(resEntity);
			result = result.trim();

			System.out.println("RESPONSE of webservice====" + result);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * pagination and currentId are primitive ints, so they are always present in the payload. A
	 * null keyword or language drops that key instead.
	 */
	public static JSONArray JsonEncoding_keywordsearch(int pagination,int currentid,String keyword,String currentlanguage) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("pagination", pagination);
			obj.put("currentId", currentid);
			obj.put("keyword", keyword);
			obj.put("selected_language", currentlanguage);

			argsArray.put(obj);
		} catch (Exception e) {

		}
		return argsArray;

	}

	// call to anatomy name search

	public static String anatomynamesearch(String anatomy_name,String caseid,String countrycode)
			throws IllegalStateException, ClientProtocolException, IOException {
		// Sends method "anatomynamesearch". The third argument is named countrycode here but fills
		// the same "selected_language" field that other calls fill from currentlanguage.
		String result;
		try {
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The encoder also writes the array to the Android log at debug level, so this payload
			// appears both there and in the println below.
			result = JsonEncoding_anatomynamesearch(anatomy_name,caseid,countrycode).toString();
			
			System.out.println("String returnedanatomysearch====" + result);

			params.add(new BasicNameValuePair("method", "anatomynamesearch"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			System.out.println("String returned555anatomysearch:" + result);

			result = EntityUtils.toString(resEntity);
			result = result.trim();

			System.out.println("RESPONSE of webservice====" + result);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * anatomy_name is sent as "anatomyName", and countrycode is sent as "selected_language".
	 */
	public static JSONArray JsonEncoding_anatomynamesearch(String anatomy_name,String caseid,String countrycode) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("anatomyName", anatomy_name);
			obj.put("caseId", caseid);
			obj.put("selected_language", countrycode);

			argsArray.put(obj);
		} catch (Exception e) {

		}
		// Concatenating with "" calls the array's toString, so the log line holds the same compact
		// JSON text that is posted.
		Log.d("?????????????????????",""+argsArray);
		return argsArray;

	}

	// call to pathology name search

	public static String pathologynamesearch(String caseid,String pathology_name,
			String anatomy_name,String currentlanguage)
			throws IllegalStateException, ClientProtocolException, IOException {
		// Sends method "pathologynamesearch". All four parameters are Strings, so passing them in
		// the wrong order still compiles but sends each value under the wrong key.
		String result;
		try {
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The argument order here, case id, pathology name, anatomy name, then language, must
			// match the encoder's parameter order exactly.
			result = JsonEncoding_pathologynamesearch(caseid,pathology_name,
					anatomy_name,currentlanguage).toString();
			
			System.out.println("String returned=pathologysearch===" + result);

			params.add(new BasicNameValuePair("method", "pathologynamesearch"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			System.out.println("String returned55pathologysearch5" + result);

			result = EntityUtils.toString(resEntity);
			result = result.trim();

			System.out.println("RESPONSE of webservice====" + result);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * For example, ("42", "fracture", "knee", "en") gives
	 * {"caseId":"42","pathologyName":"fracture","anatomyName":"knee","selected_language":"en"}.
	 * Name searches use "anatomyName", while anatomysearch and pathologysearch use "anatomy".
	 */
	public static JSONArray JsonEncoding_pathologynamesearch(
			String caseid, String pathology_name, String anatomy,String currentlanguage) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("caseId", caseid);
			obj.put("pathologyName", pathology_name);
			obj.put("anatomyName", anatomy);
			obj.put("selected_language", currentlanguage);

			argsArray.put(obj);
		} catch (Exception e) {

		}
		return argsArray;

	}

	// call to keyword case study search

	public static String KeywordCaseStudySearch(String keyword, String caseid,String currentlanguage)
			throws IllegalStateException, ClientProtocolException, IOException {
		// Sends method "keysearch" with a keyword, a case id and a language. Unlike keywordsearch,
		// it sends no paging fields.
		String result;
		try {
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// For example, KeywordCaseStudySearch("knee", "42", "en") gives
			// [{"keyword":"knee","caseId":"42","selected_language":"en"}].
			result = JsonEncoding_KeywordCaseStudySearch(keyword, caseid, currentlanguage).toString();
			
			System.out.println("String returned=keyword===" + result);

			params.add(new BasicNameValuePair("method", "keysearch"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			System.out.println("String returned555keyword:" + result);

			result = EntityUtils.toString(resEntity);
			result = result.trim();

			System.out.println("RESPONSE of webservice====" + result);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * A null keyword or caseid drops that key, so the server can receive an object that holds only
	 * the language.
	 */
	public static JSONArray JsonEncoding_KeywordCaseStudySearch(
			String keyword, String caseid,String currentlanguage) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("keyword", keyword);
			obj.put("caseId", caseid);
			obj.put("selected_language", currentlanguage);

			argsArray.put(obj);
		} catch (Exception e) {

		}
		return argsArray;

	}

	// call to doctorlist

	public static String get_doctordetails(String currentlanguage)
			throws IllegalStateException, ClientProtocolException, IOException {
		// Sends method "getdoctorlist". The language is the only argument, so every call with the
		// same language posts the same body.
		String result;
		try {
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// For example, get_doctordetails("en") sends [{"selected_language":"en"}].
			result = JsonEncoding_doctorlist(currentlanguage).toString();
			
			System.out.println("String returned====" + result);

			params.add(new BasicNameValuePair("method", "getdoctorlist"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			System.out.println("String returned123" + result);

			result = EntityUtils.toString(resEntity);
			result = result.trim();

			System.out.println("RESPONSE of webservice====" + result);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * This helper is private, and get_doctordetails is its only caller here. It builds the same
	 * single-field payload as JsonEncoding_pathologylist, but the two are separate copies.
	 */
	private static JSONArray JsonEncoding_doctorlist(String currentlanguage) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("selected_language", currentlanguage);

			argsArray.put(obj);
		} catch (Exception e) {

		}
		return argsArray;

	}

	// call to anatomy

	public static String anatomysearch(String anatomy, int pagination, int currentid,String countrycode)
			throws IllegalStateException, ClientProtocolException, IOException {
		// Sends method "getanatomy" with anatomy text plus the paging fields pagination and
		// currentId.
		String result;
		try {
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// For example, anatomysearch("knee", 1, 20, "en") gives
			// [{"anatomy":"knee","pagination":1,"currentId":20,"selected_language":"en"}].
			result = JsonEncoding_anatomysearch(anatomy, pagination, currentid,countrycode).toString();
			
			System.out.println("String returned=anatomy===" + result);

			params.add(new BasicNameValuePair("method", "getanatomy"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			// This println joins the URL and the request JSON with no separator between them.
			System.out.println("String returned12355anatomy" + postURL
					+ result);

			result = EntityUtils.toString(resEntity);
			result = result.trim();

			System.out.println("RESPONSE of webservice====" + result);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * anatomy is sent under the key "anatomy", next to the paging fields.
	 */
	public static JSONArray JsonEncoding_anatomysearch(String anatomy,
			int pagination, int currentid,String countrycode) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("anatomy", anatomy);
			obj.put("pagination", pagination);
			obj.put("currentId", currentid);
			obj.put("selected_language", countrycode);

			argsArray.put(obj);
		} catch (Exception e) {

		}
		return argsArray;

	}

	// call to random search

	public static String randomsearch(int pagination, int currentid,String currentlanguage)
			throws IllegalStateException, ClientProtocolException, IOException {
		// Sends method "randomcases". It pages with pagination and currentId and names no case;
		// compare randomcasenumsearch.
		String result;
		try {
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// For example, randomsearch(0, 0, "en") gives
			// [{"pagination":0,"currentId":0,"selected_language":"en"}]. Zero is sent as the
			// number 0, not left out.
			result = JsonEncoding_randomsearch(pagination, currentid,currentlanguage).toString();
			
			System.out.println("String returned=randomsearch===" + result);

			params.add(new BasicNameValuePair("method", "randomcases"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			System.out.println("String returnednewwrandomsearch" + result);

			result = EntityUtils.toString(resEntity);
			result = result.trim();

			System.out.println("RESPONSE of webservice====" + result);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * The payload is the same as in JsonEncoding_examcases. Only the "method" value sent by the
	 * caller tells the server which list to return.
	 */
	public static JSONArray JsonEncoding_randomsearch(int pagination,
			int currentid,String currentlanguage) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("pagination", pagination);
			obj.put("currentId", currentid);
			obj.put("selected_language", currentlanguage);

			argsArray.put(obj);
		} catch (Exception e) {

		}
		return argsArray;

	}

	// call to pathology search

	public static String pathologysearch(int pathology, String anatomy,
			int pagination, int currentid,String currentlanguage) throws IllegalStateException,
			ClientProtocolException, IOException {
		// Sends method "getpathology". Here pathology is an int id, where pathologynamesearch
		// takes it as a String.
		String result;
		// The request steps match every other call in this class. Only the encoder and the
		// "method" value differ.
		try {
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// For example, pathologysearch(3, "knee", 1, 20, "en") gives
			// [{"pathology":3,"anatomy":"knee","pagination":1,"currentId":20,"selected_language":"en"}].
			// The pathology id goes out as a JSON number.
			result = JsonEncoding_pathologysearch(pathology, anatomy,
					pagination, currentid,currentlanguage).toString();
			
			System.out.println("String returned=pathsearch===" + result);

			params.add(new BasicNameValuePair("method", "getpathology"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			System.out.println("String returned123555pathsearch:" + result);

			result = EntityUtils.toString(resEntity);
			result = result.trim();

			System.out.println("RESPONSE of webservice====" + result);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * The parameter order follows pathologysearch: pathology id, anatomy, pagination, currentId,
	 * language. The two int parameters on either side of the anatomy String make a swap between
	 * them compile without error.
	 */
	public static JSONArray JsonEncoding_pathologysearch(int pathology,
			String anatomy, int pagination, int currentid,String currentlanguage) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("pathology", pathology);
			obj.put("anatomy", anatomy);
			obj.put("pagination", pagination);
			obj.put("currentId", currentid);
			obj.put("selected_language", currentlanguage);

			argsArray.put(obj);
		} catch (Exception e) {

		}
		return argsArray;

	}

	// call to pathology list

	public static String pathologylist(String countrycode)
			throws IllegalStateException, ClientProtocolException, IOException {
		// Sends method "listpathology". countrycode is sent as selected_language.
		String result;
		try {
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// For example, pathologylist("en") sends [{"selected_language":"en"}], the same body
			// as get_doctordetails("en"), under a different method name.
			result = JsonEncoding_pathologylist(countrycode).toString();
			
			System.out.println("String returned=pathlist===" + result);

			params.add(new BasicNameValuePair("method", "listpathology"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			System.out.println("String returned123pathlist:" + result);

			result = EntityUtils.toString(resEntity);
			result = result.trim();

			System.out.println("RESPONSE of webservice====" + result);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * This helper is private, and pathologylist is its only caller here. It sends its argument
	 * under "selected_language", whatever the parameter is named.
	 */
	private static JSONArray JsonEncoding_pathologylist(String countrycode) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("selected_language", countrycode);

			argsArray.put(obj);
		} catch (Exception e) {

		}
		return argsArray;

	}

	// call to recent cases

	public static String recentsearch(int pagination, int currentid,int currentcount,String currentlanguage)
			throws IllegalStateException, ClientProtocolException, IOException {
		// Sends method "getRecent". Besides pagination and currentId, it sends "currentCount",
		// which no other call in this class includes.
		String result;
		try {
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// For example, recentsearch(1, 30, 10, "en") gives
			// [{"pagination":1,"currentId":30,"currentCount":10,"selected_language":"en"}].
			result = JsonEncoding_recentsearch(pagination, currentid,currentcount,currentlanguage)
					.toString();
			System.out.println("String returned====recent :" + result);

			// getRecent and getExam are the only method names here that contain capitals. They are
			// sent exactly as written.
			params.add(new BasicNameValuePair("method", "getRecent"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			System.out.println("String returnedrecentsearch" + result);

			result = EntityUtils.toString(resEntity);
			result = result.trim();

			System.out.println("RESPONSE of webservice====" + result);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * All three int parameters are primitives, so none can be null and all three keys are always
	 * present.
	 */
	public static JSONArray JsonEncoding_recentsearch(int pagination,
			int currentid,int currentcount ,String currentlanguage) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("pagination", pagination);
			obj.put("currentId", currentid);
			obj.put("currentCount", currentcount);
			obj.put("selected_language", currentlanguage);

			argsArray.put(obj);
		} catch (Exception e) {

		}
		return argsArray;

	}

	// call for exam cases

	public static String examcases(int pagination, int currentid,String currentlanguage)
			throws IllegalStateException, ClientProtocolException, IOException {
		// Sends method "getExam". The payload has the same shape as randomsearch, so the "method"
		// field is the only difference between the two requests.
		String result;
		try {
			int timeoutConnection = 20000;
			int timeoutSocket = 20000;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient client = new DefaultHttpClient(httpParameters);

			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// For example, examcases(2, 40, "en") gives
			// [{"pagination":2,"currentId":40,"selected_language":"en"}].
			result = JsonEncoding_examcases(pagination, currentid,currentlanguage).toString();
			
			System.out.println("String returnedexamcases====" + result);

			params.add(new BasicNameValuePair("method", "getExam"));
			params.add(new BasicNameValuePair("parse", result));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(ent);
			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();
			System.out.println("String returnedexamcases" + result);

			result = EntityUtils.toString(resEntity);
			result = result.trim();

			System.out.println("RESPONSE of webservice====" + result);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * The keys and order match JsonEncoding_randomsearch, but the code is a separate copy, so a
	 * change to one payload must be made in both if the two calls should stay alike.
	 */
	public static JSONArray JsonEncoding_examcases(int pagination,
			int currentid,String currentlanguage) {
		JSONObject obj = new JSONObject();
		JSONArray argsArray = new JSONArray();
		try {

			obj.put("pagination", pagination);
			obj.put("currentId", currentid);
			obj.put("selected_language", currentlanguage);

			argsArray.put(obj);
		} catch (Exception e) {

		}
		return argsArray;

	}
}
