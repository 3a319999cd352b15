/*
 * Empty base class that adds only the Serializable marker to its subclasses.
 */
package com.solraro.mfg.datamodel;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
