/*
 * Empty type passed to providers and serializers; it holds no state.
 */
package app.data;

public class AppModule {

}
