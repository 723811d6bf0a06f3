package accounttransaction.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Map<String, String> type
 */
public final class MapTypeToken extends TypeToken<Map<String, ? extends String>> {

}
