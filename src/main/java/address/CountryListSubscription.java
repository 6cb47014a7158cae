/*
 * Coroutine body that receives a list of countries and logs it at debug level. It then decodes the
 * list with the delegate's config and replaces the delegate's lookup state with one in LOOKUP
 * mode. That new state is built from the decoded countries and the current items. It finishes in
 * one pass without suspending.
 */
package address;

import java.util.List;

import app.coroutines.continuation.Continuation2;
import core.Results;
import core.Unit;
import functions.Function2;
import logging.AppLogger;
import logging.LogLevel;
import mapping.LookupMapper;
import mapping.StateFactory;
import states.CountryRequest;
import suspending.DebugMetadata;
import suspending.SuspendLambda;
import text.Texts;

@DebugMetadata(c = "com.adyen.checkout.ui.core.internal.ui.DefaultAddressLookupDelegate$subscribeToCountryList$1", f = "DefaultAddressLookupDelegate.kt", l = {}, m = "invokeSuspend")
public final class CountryListSubscription extends SuspendLambda implements Function2 {

    public Object L$0;
    public final LookupDelegate delegate;

    public CountryListSubscription(LookupDelegate delegate, Continuation2<? super CountryListSubscription> continuation) {
        super(2, (Continuation2) continuation);
        this.delegate = delegate;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        // Each invocation gets a fresh instance bound to the same delegate, and the incoming list
        // is kept in L$0 for invokeSuspend to read.
        CountryListSubscription subscription = new CountryListSubscription(delegate, (Continuation2) continuation);
        subscription.L$0 = obj;
        return (Continuation2<Unit>) (Continuation2) subscription;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke goes through create, so the list reaches invokeSuspend only through L$0.
        return ((CountryListSubscription) (Object) create((List) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any state is touched.
        Results.throwOnFailure(obj);
        List list = (List) this.L$0;
        final LookupDelegate lookupDelegate = this.delegate;

        LogLevel logLevel = LogLevel.DEBUG;
        if (AppLogger.Companion.logger.isLoggable(logLevel)) {
            // tag is "CO." followed by the delegate's simple class name
            String name = lookupDelegate.getClass().getName();
            String outerName = Texts.substringBefore(name, '$');
            String simpleName = Texts.substringAfterLast('.', outerName, outerName);
            // Example: a.b.Outer$Inner becomes Outer, giving the tag CO.Outer, and a.b.FooKt gives
            // CO.Foo. An empty simple name falls back to the full class name.
            String tag = "CO.".concat(simpleName.length() == 0 ? name : Texts.removeSuffix("Kt", simpleName));
            AppLogger.Companion.logger.log(logLevel, tag, "country flow", null);
        }

        List apply = LookupMapper.decode(lookupDelegate.config, new CountryRequest.Options(), list);
        // The current state's items carry over unchanged, and the decoded countries are converted
        // against the configured default country.
        lookupDelegate.lookupState.setValue(StateFactory.create(lookupDelegate.state.config, LookupMode.LOOKUP, LookupMapper.convert(lookupDelegate.state.config.defaultCountry, apply), lookupDelegate.getCurrentState().items, false));
        return Unit.INSTANCE;
    }
}
