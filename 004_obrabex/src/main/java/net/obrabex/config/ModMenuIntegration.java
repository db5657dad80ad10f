/*
 * Gives Mod Menu a Cloth Config screen with one integer field that edits the TNT render limit. The
 * field starts from TntLimitClient.getTntToRender, and on save it passes the value to
 * TntLimitClient.setTntToRender, which updates Config and writes the file.
 */
package net.obrabex.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.obrabex.TntLimitClient;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration  implements ModMenuApi  {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The screen is built anew each time it opens, so the field shows the limit current at
        // that moment.
        return (parent) -> {
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Tnt Limiter Config"));

            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));

            // Input is bounded from 0 to 1000, and the reset default of 50 differs from Config's
            // own default of 1.
            general.addEntry(builder.entryBuilder()
                    .startIntField(class_2561.method_43470("Number of Tnt to render"), TntLimitClient.getTntToRender())
                    .setDefaultValue(50)
                    .setMin(0)
                    .setMax(1000)
                    .setSaveConsumer(TntLimitClient::setTntToRender)
                    .build()
            );

            return builder.build();
        };
    }
}
