/*
 * DataParser bound to Void; empty result data yields null.
 */
package app.network;

public class VoidResultHandler extends ApiHelper.DataParser<Void> {

    public VoidResultHandler(ApiHelper apiHelper) {
    }
}
