<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<h2>Piloto de testes</h2>
<form method="post" action="${pageContext.request.contextPath}/PilotoTestesServletHelper">
	<input type="hidden" name="acao" value="15"/>
	Ordem de serviço <input type="text" name="numeroOS"/> CPF do instalador <input type="text" name="numeroCPF"/> <button type="submit">Buscar testes</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/PilotoTestesServletHelper">
	<input type="hidden" name="acao" value="666"/>
	Testes <textarea name="testes" placeholder='[{"cntioid":101},{"cntioid":103}]'></textarea>
	Ordem de serviço <input type="text" name="numeroOS"/> CPF do instalador <input type="text" name="numeroCPF"/> Placa <input type="text" name="numeroPlaca"/>
	<button type="submit">Enviar testes</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/PilotoTestesServletHelper">
	<input type="hidden" name="acao" value="999"/>
	Tickets devolvidos <textarea name="testes" placeholder='[{"cntioid":101,"ticket":"T-6001"}]'></textarea> <button type="submit">Atualizar status</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/PilotoTestesServletHelper">
	<input type="hidden" name="acao" value="42"/>
	Testes <textarea name="testes" placeholder='[{"cntioid":101,"ticket":"T-6001"}]'></textarea> Ordem de serviço <input type="text" name="ordoid"/>
	<button type="submit">Cancelar comandos pendentes</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/PilotoTestesServletHelper">
	<input type="hidden" name="acao" value="787"/>
	Teste <input type="text" name="cntioid"/> Status <select name="status"><option value="P">Pendente</option><option value="E">Enviado</option>
		<option value="A">Aprovado</option><option value="R">Reprovado</option><option value="C">Cancelado</option></select>
	<button type="submit">Mudar status</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/PilotoTestesServletHelper">
	<input type="hidden" name="acao" value="24"/>
	Placa <input type="text" name="placa"/> <button type="submit">Verificar comandos pendentes</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/PilotoTestesServletHelper">
	<input type="hidden" name="acao" value="1000"/> <button type="submit">Motivos de justificativa</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/PilotoTestesServletHelper">
	<input type="hidden" name="acao" value="1001"/>
	Justificativa <input type="text" name="id_justificativa"/> Teste <input type="text" name="id_teste"/> <button type="submit">Justificar teste não realizado</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/PilotoTestesServletHelper">
	<input type="hidden" name="acao" value="1002"/>
	Ordem de serviço <input type="text" name="os"/> <button type="submit">Tipos de item da ordem</button>
</form>
