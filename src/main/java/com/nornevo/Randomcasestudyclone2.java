package com.nornevo;

import com.meltavik.Webservice;

import java.io.IOException;

/**
 * Random cases, one at a time, in the language handed in as "currentlanguage".
 */
public class Randomcasestudyclone2 extends Casestudy {

	@Override
	protected String request(int pagination, int currentid) throws IOException {
		return Webservice.randomsearch(pagination, currentid, currentlanguage);
	}

	@Override
	protected String find(String number) throws IOException {
		return Webservice.randomcasenumsearch(number, currentlanguage);
	}
}
