/*
 * Holds one string value; the map passed to the constructor is not kept.
 */
package util.pair;

import java.util.Map;

public class LabeledValue {
    public final String val;


    public LabeledValue(String val, Map<String, String> map) {
        this.val = val;
    }
}
