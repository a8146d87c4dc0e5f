// Stand-in for Kotlin's Continuation (a failure resumes as F).
package c9;

public interface d_2 {
    f_2 getContext();

    void resumeWith(Object result);

    record F(Throwable e) {}
}
