package com.rendavel.freecomentriobblico.constants;

public class Constants {

	/**
	 * The markers that verse texts carry where a commentary applies. They are plain text, so they
	 * read the same in the HTML and in the rendered verse.
	 */
	public static final String[] allMarkers = {"(a)", "(b)", "(c)", "[1]", "[2]"};
}
