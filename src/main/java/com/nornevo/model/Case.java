package com.nornevo.model;

import java.io.Serializable;

/**
 * One case of Example.cases; no field of it is read yet.
 */
public class Case implements Serializable {

	private static final long serialVersionUID = 1L;
}
