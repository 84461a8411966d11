<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Agendar ordens de serviço</h2>
<jsp:include page="/AgendarOrdemServicoServletHelper"><jsp:param name="acao" value="${empty param.acao ? '9' : param.acao}"/><jsp:param name="tipoServico" value="${param.tipoServico}"/></jsp:include>
<p>${mensagem}</p>
<h3>Ordens de serviço</h3>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="9"/>
	De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/> Placa <input type="text" name="placa"/>
	Chassi <input type="text" name="chassi"/> Tipo de serviço <input type="text" name="tipoServico"/> OS <input type="text" name="numeroOrdemServico"/>
	Cliente <input type="text" name="nomeCliente"/> Situação <input type="text" name="status"/> <button type="submit">Pesquisar</button>
</form>
<p:tabela titulo="Total de ordens" valor="${totalOrdensServico}"/>
<p:tabela valor="${ordensServico}"/>
<h3>Detalhe da ordem</h3>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="13"/>
	OS <input type="text" name="numeroOrdemServico"/> Código do cliente <input type="text" name="codCliente"/> <button type="submit">Detalhar</button>
</form>
<p:tabela valor="${ordemServicoDetalhe}"/>
<p:tabela titulo="Pode agendar" valor="${renderizaBotaoAgendamento}"/>
<p:tabela titulo="Mostra a data do agendamento" valor="${renderizaDataAgendamento}"/>
<p:tabela titulo="Pessoas para a instalação" valor="${listaPessoasInstalacao}"/>
<p:tabela titulo="Serviços a executar" valor="${listaServicosParaExecucao}"/>
<p:tabela titulo="Histórico" valor="${listaHistoricoOrdemServico}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="16"/>
	OS <input type="text" name="numeroOrdemServico"/> <button type="submit">Consultar histórico</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="18"/>
	OS <input type="text" name="numeroOrdemServico"/> <button type="submit">Consultar serviços</button>
</form>
<h3>Placa com várias ordens pendentes</h3>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="12"/>
	Placa <input type="text" name="placaAgendamento"/> OS <input type="text" name="ordemServicoAgendamento"/> <button type="submit">Validar</button>
</form>
<p:tabela valor="${listaOrdensServicoVeiculosVariasOrdemsServicosPendentes}"/>
<p:tabela titulo="Instaladores" valor="${instaladores}"/>
<h3>Agenda do instalador</h3>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="10"/>
	Local <input type="text" name="localInstalacao"/> Data <input type="text" name="dataAgenda"/>
	Instalador <input type="text" name="codigoInstaladorRepresentante"/> <button type="submit">Consultar</button>
</form>
<p:tabela valor="${agendas}"/>
<h3>Visita improdutiva</h3>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="1"/>
	OS <input type="text" name="numeroOS"/> <button type="submit">Consultar valor</button>
</form>
<p:tabela titulo="Valor" valor="${valorVisita}"/>
<p>${valorVisitaExtenso}</p>
<p:tabela titulo="Estados" valor="${estados}"/>
<h3>Horários de agendamento</h3>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="5"/>
	UF <input type="text" name="siglaUF"/> Cidade <input type="text" name="codigoCidade"/> Zona <input type="text" name="codigoZona"/>
	Bairro <input type="text" name="codigoBairro"/> Local <input type="text" name="localidadeInstalacao"/> OS <input type="text" name="numeroOS"/>
	De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/> <button type="submit">Listar horários</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<select name="acao"><option value="7">Listar empresas prestadoras</option><option value="8">Listar horários da empresa</option></select>
	Estado <input type="text" name="codigoEstado"/> Cidade <input type="text" name="codigoCidade"/> Zona <input type="text" name="codigoZona"/>
	Bairro <input type="text" name="codigoBairro"/> Local <input type="text" name="localidadeInstalacao"/> OS <input type="text" name="numeroOS"/>
	De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/> Empresa <input type="text" name="codigoEmpresaSelecionada"/>
	<button type="submit">Consultar</button>
</form>
<p:tabela titulo="Paginação" valor="${paginacao}"/>
<p:tabela titulo="Horários" valor="${agendamentos}"/>
<p:tabela titulo="Empresas prestadoras" valor="${empresasPrestadoras}"/>
<h3>Agendar</h3>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="6"/>
	OS <input type="text" name="numeroOS"/> Data e hora <input type="text" name="dataHora"/> Instalador <input type="text" name="codigoInstalador"/>
	UF <input type="text" name="siglaUF"/> Cidade <input type="text" name="codigoCidade"/> Zona <input type="text" name="codigoZona"/>
	Bairro <input type="text" name="codigoBairro"/> Local <input type="text" name="localInstalacao"/> Endereço <input type="text" name="descricaoEndereco"/>
	Telefone <input type="text" name="numeroTelefone"/> Contato <input type="text" name="nomeContato"/> Descrição <input type="text" name="descricao"/>
	Observação <input type="text" name="observacao"/> <button type="submit">Agendar</button>
</form>
<h3>Consultas e envios</h3>
<form method="post" action="${pageContext.request.contextPath}/AgendarOrdemServicoServletHelper">
	<select name="acao"><option value="4">Zonas</option><option value="14">Motivos de cancelamento</option><option value="17">Tipos de serviço</option><option value="20">Ações do histórico</option></select>
	<button type="submit">Listar</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/AgendarOrdemServicoServletHelper">
	<input type="hidden" name="acao" value="2"/>
	UF <input type="text" name="siglaUF"/> <button type="submit">Cidades</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/AgendarOrdemServicoServletHelper">
	<input type="hidden" name="acao" value="3"/>
	UF <input type="text" name="siglaUF"/> Cidade <input type="text" name="codigoCidade"/> Zona <input type="text" name="codigoZona"/> <button type="submit">Bairros</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/AgendarOrdemServicoServletHelper">
	<input type="hidden" name="acao" value="11"/>
	OS <input type="text" name="ordemServicoAgendamento"/> Local <input type="text" name="localInstalacao"/> Data <input type="text" name="dataAgenda"/>
	Instalador <input type="text" name="codigoInstaladorRepresentante"/> Das <input type="text" name="horaInicioAgendamento"/> às <input type="text" name="horaFimAgendamento"/>
	UF <input type="text" name="siglaUF"/> Cidade <input type="text" name="codigoCidade"/> Bairro <input type="text" name="codigoBairro"/> Zona <input type="text" name="codZona"/>
	Observação <input type="text" name="observacaoAgendamentoRepresentante"/> <button type="submit">Agendar pelo representante</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/AgendarOrdemServicoServletHelper">
	<input type="hidden" name="acao" value="15"/>
	OS <input type="text" name="numeroOrdemServico"/> Motivo <input type="text" name="codigoMotivoCancelamento"/>
	Observação <input type="text" name="obeservacaoCancelamento"/> <button type="submit">Cancelar agendamento</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/AgendarOrdemServicoServletHelper">
	<input type="hidden" name="acao" value="19"/>
	OS <input type="text" name="numeroOrdemServico"/> Ação <input type="text" name="codAcao"/> Observação <input type="text" name="observacao"/>
	<button type="submit">Registrar no histórico</button>
</form>
