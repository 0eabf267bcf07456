/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.talnetro.hrs100.adapter;

class EmptyPlaceholder2 {
}
