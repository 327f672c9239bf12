package com.rendavel.freecomentriobblico.model;

import java.io.Serializable;

/**
 * A colour preference, kept by Utils as a JSON list under "COLORS".
 */
public class ColorPreference implements Serializable {
}
