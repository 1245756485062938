/*
 * Gson type token that keeps the MainMenuItem element type of a list.
 */
package core.app.account;

import com.google.gson.reflect.TypeToken;

import core.app.bean.MainMenuItem;

import java.util.List;

final class MainMenuListType extends TypeToken<List<MainMenuItem>> {
}
