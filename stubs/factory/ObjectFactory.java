package factory;

// Stand-in for Glide's FactoryPools.Factory.
public interface ObjectFactory {
    Object create();
}
