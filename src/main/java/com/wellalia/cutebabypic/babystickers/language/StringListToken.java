/*
 * Gson type token that carries the generic type ArrayList<String> for deserializing string lists.
 */
package com.wellalia.cutebabypic.babystickers.language;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListToken extends TypeToken<ArrayList<String>> {
}
