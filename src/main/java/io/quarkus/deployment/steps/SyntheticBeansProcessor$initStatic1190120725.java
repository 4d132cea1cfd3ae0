/*
 * Static-init counterpart of the runtime bean setup. It turns one RuntimeValue (proxykey26) into a
 * supplier with ArcRecorder.createSupplier and stores that supplier as proxykey129. It then
 * collects four StartupContext values into a map keyed by bean identifier and passes the map to
 * initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    public SyntheticBeansProcessor$initStatic1190120725() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        // Slot 0 holds the recorder, and slots 1 and 2 both hold the same bean map.
        Object[] tmpArray = new Object[3];

        deploy_0(startupContext, tmpArray);
    }

    public void deploy_0(final StartupContext startupContext, final Object[] tmpArray) {
        ArcRecorder recorder;
        tmpArray[0] =  (recorder = new ArcRecorder());

        Object excludedDataSourcesValue = startupContext.getValue("proxykey26");

        // proxykey129 is written here and read back a few steps later for the map, so this put has
        // to stay ahead of the map-building steps.
        startupContext.putValue("proxykey129", recorder.createSupplier((RuntimeValue)excludedDataSourcesValue));

        // Suppliers of the static-init synthetic beans, keyed by bean identifier
        Map beans = new HashMap<>();
        tmpArray[1] =  (beans);

        Object messagingContext = startupContext.getValue("proxykey127");

        beans.put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", messagingContext);
        Object excludedDataSourcesSupplier = startupContext.getValue("proxykey129");

        beans.put("io_quarkus_datasource_runtime_DataSourcesExcludedFromHealthChecks_97d170e1550eee4afc0af065b78cda302a97674c", excludedDataSourcesSupplier);
        Object jacksonConfigSupport = startupContext.getValue("proxykey85");

        beans.put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", jacksonConfigSupport);
        Object dataSourceSupport = startupContext.getValue("proxykey21");

        beans.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourceSupport);
        tmpArray[2] =  (beans);

        // This is called only after all four entries are in the map.
        recorder.initStaticSupplierBeans(beans);
    }
}
