// Stand-in for Gson's JsonIOException under its shortened name.
package e8;

public class m_2 extends RuntimeException {
    public m_2(Throwable t) {
        super(t);
    }
}
