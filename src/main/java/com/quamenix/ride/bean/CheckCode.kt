/*
 * Builds a lookup table from status-bit keys, named powerBit or electronicBit plus a bit number,
 * to fastjson objects that carry a fault code and Chinese, English and German descriptions under
 * the keys code, zh, en and de. The table is filled once, when the object is first touched, and is
 * then read through checkMaps.
 */
package com.quamenix.ride.bean

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/**
 * 故障码字典：状态位 -> 故障码及多语言描述
 */
object CheckCode {
    /**
     * Public and mutable, so any caller can add, replace or null out entries after setup, and
     * readers must handle null.
     */
    var checkMaps: LinkedHashMap<String, JSONObject>? = null

    init {
        // The property initializer above runs before this block, so checkMaps is still null here
        // and a new map is created and stored; the elvis only keeps a map that was already
        // assigned.
        val maps = checkMaps ?: LinkedHashMap<String, JSONObject>().also { checkMaps = it }
        // Each value is parsed from a string literal; fastjson accepts the unquoted en and de keys
        // as well as the quoted code and zh keys.
        maps["powerBit0"] =
            JSON.parseObject("{\"code\":\"01\", \"zh\":\"相线过流保护\", en:\"Phase overcurrent protection\", de:\"Phasenüberstromschutz\"}")
        maps["powerBit1"] =
            JSON.parseObject("{\"code\":\"02\", \"zh\":\"母线过流保护\", en:\"Bus overcurrent protection\", de:\"Bus-Überstromschutz\"}")
        maps["powerBit2"] =
            JSON.parseObject("{\"code\":\"03\", \"zh\":\"HALL故障\", en:\"HALL Fault\", de:\"HALL-Fehler\"}")
        maps["powerBit6"] =
            JSON.parseObject("{\"code\":\"04\", \"zh\":\"刹车转把故障\", en:\"Brake or throttle signal error\", de:\"Störung des Brems- oder Gassignals\"}")
        maps["powerBit7"] =
            JSON.parseObject("{\"code\":\"\", \"zh\":\"其他故障\", en:\"Other errors\", de:\"Andere Fehler\"}")
        // Insertion order is not bit order, and LinkedHashMap iterates by insertion, so a loop
        // over the map meets powerBit7 before powerBit3; powerBit4 has no entry, so a get for it
        // returns null.
        maps["powerBit3"] =
            JSON.parseObject("{\"code\":\"05\", \"zh\":\"控制器温度故障\", en:\"Controller temperature error\", de:\"Fehler bei der Temperatur des Reglers\"}")
        maps["powerBit5"] =
            JSON.parseObject("{\"code\":\"06\", \"zh\":\"电机温度故障\", en:\"Motor temperature error\", de:\"Fehler bei der Motortemperatur\"}")
        // Codes do not follow bit numbers: electronicBit0 gives 08 while powerBit8 gives 30, so
        // read the code from the entry instead of deriving it from the key.
        maps["electronicBit0"] =
            JSON.parseObject("{\"code\":\"08\", \"zh\":\"仪表通讯故障\", en:\"Display communication error\", de:\"Kommunikationsfehler Display\"}")
        maps["powerBit9"] =
            JSON.parseObject("{\"code\":\"09\", \"zh\":\"控制器过欠压故障\", en:\"Controller over/undervoltage error\", de:\"Über-/Unterspannungsfehler des Reglers\"}")
        maps["electronicBit2"] =
            JSON.parseObject("{\"code\":\"33\", \"zh\":\" 推行、电源按键故障\", en:\"Push, power button error\", de:\"Störung des Schalters\"}")
        maps["powerBit8"] =
            JSON.parseObject("{\"code\":\"30\", \"zh\":\"控制器通讯故障\", en:\"Controller communication error\", de:\"Fehler am Controller\"}")
        maps["powerBit10"] =
            JSON.parseObject("{\"code\":\"31\", \"zh\":\"控制器MCU 故障, 参考电压故障, 周期计算故障\", en:\"Controller MCU error, reference voltage error, cycle counting error\", de:\"MCU-Fehler des Controllers\"}")
        maps["powerBit11"] =
            JSON.parseObject("{\"code\":\"36\", \"zh\":\"力矩电压故障\", en:\"Torque voltage error\", de:\"Drehmoment Spannung Fehler\"}")
        maps["powerBit12"] =
            JSON.parseObject("{\"code\":\"37\", \"zh\":\"车速传感器故障\", en:\"eBike speed sensor error\", de:\"Fehler des Geschwindigkeitssensors\"}")
        maps["powerBit13"] =
            JSON.parseObject("{\"code\":\"38\", \"zh\":\"温度传感器故障\", en:\"Temperature sensor error\", de:\"Fehler des Temperatursensors\"}")
        maps["powerBit15"] =
            JSON.parseObject("{\"code\":\"40\", \"zh\":\"电流反馈异常\", en:\"Current feedback error\", de:\"Aktuelle Rückkopplungsanomalie\"}")
        maps["powerBit14"] =
            JSON.parseObject("{\"code\":\"41\", \"zh\":\"驱动电压故障\", en:\"Drive voltage error\", de:\"Fehler der Antriebsspannung\"}")
        maps["powerBit17"] =
            JSON.parseObject("{\"code\":\"42\", \"zh\":\"电流异常故障\", en:\"Current abnormality error\", de:\"Strom-Anomaliefehler\"}")
        maps["powerBit16"] =
            JSON.parseObject("{\"code\":\"43\", \"zh\":\"电机缺相或启动停止超时故障\", en:\"Motor Phase loss or start-stop timeout error\", de:\"Phasenverlust des Motors oder Start-Stopp-Timeout-Fehler\"}")
        maps["electronicBit1"] =
            JSON.parseObject("{\"code\":\"60\", \"zh\":\"仪表MCU故障、电压基准故障\", en:\"Display MCU error, voltage reference error\", de:\"Anzeige von MCU-Fehlern, Spannungsreferenzfehlern\"}")
    }
}
