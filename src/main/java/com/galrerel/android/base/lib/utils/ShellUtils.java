package com.galrerel.android.base.lib.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 系统命令工具类
 *
 */
@SuppressWarnings("unused")
public class ShellUtils {

    private ShellUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 功能描述：执行单命令行
     *
     * @param command 命令
     * @param isRoot  是否需要root权限
     * @return CommandResult
     */
    public static CommandResult execCmd(String command, boolean isRoot) {
        return execCmd(new String[]{command}, isRoot, true);
    }

    /**
     * 功能描述：执行多命令行
     *
     * @param commands 命令列表
     * @param isRoot   是否需要root权限
     * @return CommandResult
     */
    public static CommandResult execCmd(List<String> commands, boolean isRoot) {
        return execCmd(commands == null ? null : commands.toArray(new String[]{}), isRoot, true);
    }

    /**
     * 功能描述：执行多命令行
     *
     * @param commands 命令数组
     * @param isRoot   是否需要root权限
     * @return CommandResult
     */
    public static CommandResult execCmd(String[] commands, boolean isRoot) {
        return execCmd(commands, isRoot, true);
    }

    /**
     * 功能描述：执行单命令行
     *
     * @param command         命令
     * @param isRoot          是否需要root权限
     * @param isNeedResultMsg 是否需要结果消息
     * @return CommandResult
     */
    public static CommandResult execCmd(String command, boolean isRoot, boolean isNeedResultMsg) {
        return execCmd(new String[]{command}, isRoot, isNeedResultMsg);
    }

    /**
     * 功能描述：执行多命令行
     *
     * @param commands        命令列表
     * @param isRoot          是否需要root权限
     * @param isNeedResultMsg 是否需要结果消息
     * @return CommandResult
     */
    public static CommandResult execCmd(List<String> commands, boolean isRoot, boolean isNeedResultMsg) {
        return execCmd(commands == null ? null : commands.toArray(new String[]{}), isRoot, isNeedResultMsg);
    }

    /**
     * 功能描述:执行多命令行
     *
     * @param commands        命令数组
     * @param isRoot          是否需要root权限
     * @param isNeedResultMsg 是否需要结果消息
     * @return CommandResult
     */
    public static CommandResult execCmd(String[] commands, boolean isRoot, boolean isNeedResultMsg) {
        int result = -1;
        if (commands == null || commands.length == 0) {
            return new CommandResult(result, null, null);
        }
        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        DataOutputStream os = null;
        try {
            // Starts one interactive shell and sends every command through its stdin. With isRoot
            // the su binary must exist, otherwise exec throws and the result stays -1.
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped, so an array of nulls runs only "exit".
                if (command == null) continue;
                // getBytes uses the platform default charset, while output is read back as UTF-8.
                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // Without exit the shell keeps waiting on stdin and waitFor never returns.
            os.writeBytes("exit\n");
            os.flush();
            // Both pipes are drained while the shell runs, the error pipe on its own thread, so a
            // command that writes more than a pipe buffer holds cannot block. Without
            // isNeedResultMsg the output is read and dropped.
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
            final BufferedReader errorReader = errorResult;
            final StringBuilder errorText = new StringBuilder();
            Thread errorThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String line;
                        while ((line = errorReader.readLine()) != null) errorText.append(line);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            errorThread.start();
            StringBuilder successText = new StringBuilder();
            String s;
            while ((s = successResult.readLine()) != null) successText.append(s);
            errorThread.join();
            result = process.waitFor();
            if (isNeedResultMsg) {
                successMsg = successText;
                errorMsg = errorText;
            }
        } catch (Exception e) {
            // Any failure is swallowed: result stays -1 and the messages stay null.
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(os, successResult, errorResult);
            if (process != null) process.destroy();
        }
        // result is -1 for empty input or an exec failure, otherwise the shell's exit code. The
        // messages are null when isNeedResultMsg is false.
        return new CommandResult(
                result,
                successMsg == null ? null : successMsg.toString(),
                errorMsg == null ? null : errorMsg.toString()
        );
    }

    /**
     * 功能描述：返回的命令结果
     */
    public static class CommandResult {
        /**
         * 功能描述：结果码
         */
        public int result;

        /**
         * 功能描述：成功信息
         */
        public String successMsg;

        /**
         * 功能描述：错误信息
         */
        public String errorMsg;

        /**
         * 功能描述：构造方法
         *
         * @param result     结果码
         * @param successMsg 成功信息
         * @param errorMsg   错误信息
         */
        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }
}
