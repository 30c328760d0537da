/*
 * Empty serializable type with no fields; instances carry no data.
 */
package com.eltavel.MVP.Dtos;

import java.io.Serializable;

public class Dto_Scheme implements Serializable {
}
