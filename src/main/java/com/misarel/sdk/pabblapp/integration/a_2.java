/*
 * Declares an empty final class with no fields or methods.
 */
package com.misarel.sdk.pabblapp.integration;

public final class a_2 {
}
