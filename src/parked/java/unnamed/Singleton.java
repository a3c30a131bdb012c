package unnamed;

public final class Singleton implements EventListener2{
    public static final Singleton INSTANCE = new Singleton();
    private Singleton(){}
}
