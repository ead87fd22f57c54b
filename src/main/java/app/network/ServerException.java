/*
 * Checked exception that carries the nonzero result code a server response reported.
 */
package app.network;

public class ServerException extends Exception {

    public int code;

    public ServerException(int code) {
        this.code = code;
    }
}
