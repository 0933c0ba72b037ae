/*
 * Abstract log-output base with three empty subclasses. LevelLogSink is the only one whose
 * constructor takes an argument, a Logger2.Level.
 */
package com.ralrobex.expert.lib.log;

/**
 * @Description 定义日志输出方式

 */
public abstract class LogSink {


    public static class NullLogSink extends LogSink{

    }

    public static class ConsoleLogSink extends LogSink {
    }

    public static class LevelLogSink extends LogSink {

        public LevelLogSink(Logger2.Level info){
        }
    }


}
