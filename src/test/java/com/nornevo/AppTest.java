/*
 * Base for the Robolectric screen tests. Before each test it calls CaseBank.start() and points the
 * static Webservice.postURL at the casebank.url system property. It offers helpers that subclasses
 * use to start a screen, take the next started intent, read a TextView's text and drive the main
 * looper. Network requests finish on real threads, so tests poll with waitFor, which idles the
 * paused main looper between checks. idle only runs work that is already queued.
 */
package com.nornevo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import casebank.CaseBank;

import com.meltavik.Webservice;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app against the case-bank stand-in, whose address comes from the casebank.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void pointAtStandIn() {
		// CaseBank.start() runs before the property is read. Webservice.postURL is static, so the
		// assignment reaches every screen the test starts afterwards.
		CaseBank.start();
		Webservice.postURL = System.getProperty("casebank.url");
	}

	/**
	 * Lets the main thread run until the condition holds; requests run on real threads.
	 */
	static void waitFor(BooleanSupplier condition) {
		// The wait is capped at twenty seconds of wall time. Each pass idles the looper for 100 ms
		// of virtual time and sleeps 20 ms of real time so request threads can progress. The
		// assertion fails with "timed out" once the deadline passes.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Pops the next intent the application recorded. It is null when no screen was started since
	 * the last call, which tests use to show that a click started nothing.
	 */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
