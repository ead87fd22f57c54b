/*
 * Parses non-empty result data into an Integer through DataParser.
 */
package app.network;

public class IntegerResultHandler extends ApiHelper.DataParser<Integer> {

    public IntegerResultHandler(ApiHelper apiHelper) {
    }
}
