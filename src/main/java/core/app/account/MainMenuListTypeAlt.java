/*
 * Same list type token as MainMenuListType, with an explicit package-private constructor.
 */
package core.app.account;

import com.google.gson.reflect.TypeToken;

import core.app.bean.MainMenuItem;

import java.util.List;

final class MainMenuListTypeAlt extends TypeToken<List<MainMenuItem>> {
  MainMenuListTypeAlt() {
  }
}
