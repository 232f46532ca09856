/*
 * Empty marker type passed as the options argument to the DAO select method.
 */
package com.drarenor.app.data;

public interface IDWSQLOptions {
}
