package unnamed;

public class Pair2 {
    private String first = "";
    private String second = "";

    public Pair2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return this.first;
    }

    public String getSecond() {
        return this.second;
    }
}
