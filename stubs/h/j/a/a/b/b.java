// Stands in for the kunminx common library's network-state bean (obfuscated name, no published
// artifact): the response code and whether the request succeeded.
package h.j.a.a.b;

public class b {
    private String code;
    private boolean success;

    public void a(String code) {
        this.code = code;
    }

    public void a(boolean success) {
        this.success = success;
    }

    public String a() {
        return code;
    }

    public boolean b() {
        return success;
    }
}
