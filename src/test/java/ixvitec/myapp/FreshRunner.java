package ixvitec.myapp;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Runs each test method in a sandbox of its own, so that it starts from a fresh process (main's statics). */
public class FreshRunner extends RobolectricTestRunner {
	private static int methods;

	public FreshRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// A class name that differs per method makes each configuration unequal. Robolectric then
		// builds a new sandbox and class loader instead of reusing one.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquireClass("fresh.Marker" + methods++).build();
	}
}
