// Stand-in for jsoup's Connection.Method under its shortened name.
package la;

public enum b_2 {
    GET
}
